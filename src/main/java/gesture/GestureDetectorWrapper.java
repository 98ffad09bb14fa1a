package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import touch.GestureListener;

/**
 * Feeds the grid's touches to Android's gesture detector, which reports long presses to the drag
 * helper's listener.
 */
public final class GestureDetectorWrapper {
    public final GestureDetector detector;

    public GestureDetectorWrapper(Context context, GestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
