package layout;

import android.widget.RelativeLayout;

/**
 * Layout params for a view added to the web start screen's container.
 */
public final class ContainerLayoutParams extends RelativeLayout.LayoutParams {

    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }
}
