package windows;

import java.util.ArrayList;

/**
 * The open web windows, the start screen's WebView at the bottom and each pop-up above it.
 */
public final class WindowStack {
    private static final WindowStack instance = new WindowStack();
    public final ArrayList<Object> views = new ArrayList<>();

    public static WindowStack getInstance() {
        return instance;
    }
}
