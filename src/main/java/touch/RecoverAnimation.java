package touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Slides a released piece from where the finger left it back to its place in the grid.
 */
public final class RecoverAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final TouchHelper helper;
    public final ItemHolder holder;
    public final ValueAnimator animator;
    private final float startX;
    private final float startY;

    public RecoverAnimation(TouchHelper helper, ItemHolder holder) {
        this.helper = helper;
        this.holder = holder;
        startX = holder.itemView.getTranslationX();
        startY = holder.itemView.getTranslationY();
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float left = (float) animation.getAnimatedValue();
        holder.itemView.setTranslationX(startX * left);
        holder.itemView.setTranslationY(startY * left);
        helper.recyclerView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.recoverAnimations.remove(this);
        helper.callback.clearView(helper.recyclerView, holder);
    }
}
