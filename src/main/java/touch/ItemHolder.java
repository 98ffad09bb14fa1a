package touch;

import android.view.View;

/**
 * A piece the drag helper works on: its view and its position in the grid.
 */
public final class ItemHolder {
    public final View itemView;
    public final int position;

    public ItemHolder(View itemView, int position) {
        this.itemView = itemView;
        this.position = position;
    }
}
