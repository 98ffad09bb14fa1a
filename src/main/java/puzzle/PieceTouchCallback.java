package puzzle;

import androidx.recyclerview.widget.RecyclerView;

import touch.ItemHolder;

/**
 * The puzzle's drag rules: a piece put down on another piece changes places with it.
 */
public final class PieceTouchCallback {
    public final PuzzleAdapter adapter;

    public PieceTouchCallback(PuzzleAdapter adapter) {
        this.adapter = adapter;
    }

    public void onMove(RecyclerView recyclerView, ItemHolder dragged, ItemHolder target) {
        adapter.swap(dragged.position, target.position);
    }

    // A piece back in its place loses the offset it was dragged or slid by.
    public void clearView(RecyclerView recyclerView, ItemHolder holder) {
        holder.itemView.setTranslationX(0f);
        holder.itemView.setTranslationY(0f);
    }
}
