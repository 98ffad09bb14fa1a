package touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drag helper's hold on the grid's touches: it takes the gesture once a piece is picked up and
 * then moves and drops that piece.
 */
public final class TouchListener implements RecyclerView.OnItemTouchListener {
    public final TouchHelper helper;

    public TouchListener(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && helper.overdrawChild != null) {
            // A long press picked a piece up between events: this event is already part of its drag.
            onTouchEvent(view, event);
            return action == MotionEvent.ACTION_MOVE;
        }
        helper.gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_DOWN) {
            helper.startGesture(event);
        }
        helper.velocityTracker.addMovement(event);
        if (action == MotionEvent.ACTION_MOVE) {
            helper.checkSelectForDrag(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            helper.releaseVelocityTracker();
        }
        return helper.overdrawChild != null;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        helper.gestureDetector.onTouchEvent(event);
        helper.velocityTracker.addMovement(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            helper.moveTo(event);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            helper.drop(event);
        }
    }
}
