package touch;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import puzzle.PieceTouchCallback;

/**
 * Drags the grid's pieces: a piece picked up (moved past the touch slop, or long pressed) follows
 * the finger, is drawn over the others, and when put down on another piece the callback swaps them.
 * The owner attaches it to its RecyclerView by setting the fields below.
 */
public final class TouchHelper extends RecyclerView.ItemDecoration
        implements RecyclerView.OnChildAttachStateChangeListener {
    public final PieceTouchCallback callback;
    public final TouchListener touchListener;
    public final ArrayList<RecoverAnimation> recoverAnimations = new ArrayList<>();
    public RecyclerView recyclerView;
    // The piece being dragged and its grid position; -1 when none.
    public View overdrawChild;
    public int overdrawChildPosition = -1;
    public VelocityTracker velocityTracker;
    public GestureListener gestureListener;
    public GestureDetector gestureDetector;
    public float swipeEscapeVelocity;
    public float swipeEscapeMaxVelocity;
    public int touchSlop;
    public float initialX;
    public float initialY;

    public TouchHelper(PieceTouchCallback callback) {
        this.callback = callback;
        this.touchListener = new TouchListener(this);
    }

    // The topmost piece at the point, leaving out one view (the dragged piece covers the drop point).
    public View pieceUnder(float x, float y, View except) {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (child != except && x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public void select(View piece) {
        endRecoverAnimation(piece);
        overdrawChild = piece;
        overdrawChildPosition = recyclerView.indexOfChild(piece);
        recyclerView.invalidate();
    }

    public void startGesture(MotionEvent event) {
        initialX = event.getX();
        initialY = event.getY();
        releaseVelocityTracker();
        velocityTracker = VelocityTracker.obtain();
    }

    // Picks up the piece under the finger's first touch once the finger has moved past the slop.
    public void checkSelectForDrag(MotionEvent event) {
        if (Math.abs(event.getX() - initialX) < touchSlop && Math.abs(event.getY() - initialY) < touchSlop) {
            return;
        }
        View piece = pieceUnder(initialX, initialY, null);
        if (piece != null) {
            select(piece);
            moveTo(event);
        }
    }

    public void moveTo(MotionEvent event) {
        overdrawChild.setTranslationX(event.getX() - initialX);
        overdrawChild.setTranslationY(event.getY() - initialY);
        recyclerView.invalidate();
    }

    // Puts the dragged piece down: on another piece they swap, anywhere else nothing changes.
    // A piece let go while still faster than the escape speed was thrown, not put down, so it
    // goes back without a swap, as does a cancelled gesture.
    public void drop(MotionEvent event) {
        ItemHolder dragged = new ItemHolder(overdrawChild, overdrawChildPosition);
        velocityTracker.computeCurrentVelocity(1000, swipeEscapeMaxVelocity);
        double speed = Math.hypot(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
        if (event.getActionMasked() == MotionEvent.ACTION_UP && speed < swipeEscapeVelocity) {
            View target = pieceUnder(event.getX(), event.getY(), overdrawChild);
            if (target != null) {
                callback.onMove(recyclerView, dragged, new ItemHolder(target, recyclerView.indexOfChild(target)));
            }
        }
        overdrawChild = null;
        overdrawChildPosition = -1;
        releaseVelocityTracker();
        RecoverAnimation recover = new RecoverAnimation(this, dragged);
        recoverAnimations.add(recover);
        recover.animator.start();
    }

    public void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // Puts a piece still sliding back straight into its place, so it can be picked up again.
    public void endRecoverAnimation(View piece) {
        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation recover = recoverAnimations.get(i);
            if (recover.holder.itemView == piece) {
                recover.animator.end();
                return;
            }
        }
    }

    // The dragged piece is drawn once more after all pieces, so it stays on top while it moves.
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (overdrawChild != null) {
            int saved = canvas.save();
            canvas.translate(overdrawChild.getLeft() + overdrawChild.getTranslationX(),
                    overdrawChild.getTop() + overdrawChild.getTranslationY());
            overdrawChild.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    // A piece leaving the grid can no longer be dragged or slide back.
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (view == overdrawChild) {
            overdrawChild = null;
            overdrawChildPosition = -1;
        }
        endRecoverAnimation(view);
    }
}
