package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx's RecyclerView (served only as an AAR, without the members the game calls):
 * lays its adapter's items out as a square grid of child views, hands touches to its item-touch
 * listeners and draws its item decorations over the children.
 */
public class RecyclerView extends ViewGroup {

    /** Gives the grid its items: one child view each, bound to its position. */
    public abstract static class Adapter {
        public final AdapterHelper helper = new AdapterHelper();

        public abstract int getItemCount();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int position);
    }

    /** Tells the view showing an adapter that the adapter's items changed. */
    public static final class AdapterHelper {
        RecyclerView view;

        public void refresh() {
            // An adapter not shown yet has nothing to update.
            if (view != null) {
                view.bindChildren();
            }
        }
    }

    public abstract static class ItemDecoration {
        public abstract void onDrawOver(Canvas canvas, RecyclerView parent);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);

        void onTouchEvent(RecyclerView view, MotionEvent event);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewDetachedFromWindow(View view);
    }

    // The item-touch listeners, asked in turn whether they take a gesture.
    public final ArrayList<OnItemTouchListener> onItemTouchListeners = new ArrayList<>();
    // The listener that took the current gesture; it gets the rest of it.
    public OnItemTouchListener interceptingOnItemTouchListener;
    // Told when a child leaves the grid; created by the first who listens.
    public ArrayList<OnChildAttachStateChangeListener> onChildAttachStateListeners;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.helper.view = this;
        bindChildren();
    }

    // Adds an item decoration.
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    // Removes an item decoration.
    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    // Keeps one child per item, reusing the existing ones, and binds each to its position.
    void bindChildren() {
        int count = adapter.getItemCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            addView(adapter.onCreateView(this));
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindView(getChildAt(i), i);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (onChildAttachStateListeners != null) {
            for (OnChildAttachStateChangeListener listener : onChildAttachStateListeners) {
                listener.onChildViewDetachedFromWindow(child);
            }
        }
    }

    // A square picture: as many columns as rows, enough for every item.
    private int columns() {
        return Math.max(1, (int) Math.ceil(Math.sqrt(getChildCount())));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int columns = columns();
        int cell = width / columns;
        int rows = (getChildCount() + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, resolveSize(cell * rows, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int columns = columns();
        int cell = getWidth() / columns;
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % columns * cell;
            int y = i / columns * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    // The first listener that wants the gesture keeps it until the finger lifts.
    private boolean findInterceptingListener(MotionEvent event) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                interceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            interceptingOnItemTouchListener = null;
        }
        return findInterceptingListener(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interceptingOnItemTouchListener != null) {
            interceptingOnItemTouchListener.onTouchEvent(this, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingOnItemTouchListener = null;
            }
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // The down was already offered in onInterceptTouchEvent; a later move may still
            // start a gesture a listener wants.
            findInterceptingListener(event);
        }
        // The grid keeps the whole gesture so that a move can still become a drag.
        return true;
    }
}
