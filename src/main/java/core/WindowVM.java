package core;

import java.util.ArrayList;

import windows.WindowStack;

/**
 * The pop-ups' name for the open web windows: the same list as WindowStack, so a pop-up opened
 * from a pop-up stacks above it and closing it shows the one below.
 */
public final class WindowVM {
    private static final WindowVM instance = new WindowVM();
    public final ArrayList<Object> windows = WindowStack.getInstance().views;

    public static WindowVM getInstance() {
        return instance;
    }
}
