package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a long press on a piece pick it up for dragging before the finger moves.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchHelper helper;
    // Cleared when the helper leaves its view, so late events pick nothing up.
    public boolean enabled = true;

    public GestureListener(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (!enabled || helper.overdrawChild != null) {
            return;
        }
        View piece = helper.pieceUnder(event.getX(), event.getY(), null);
        if (piece != null) {
            helper.select(piece);
        }
    }
}
