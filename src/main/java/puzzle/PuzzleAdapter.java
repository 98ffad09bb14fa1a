package puzzle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the pieces (drawable ids) in grid order, one image each, and swaps two of them on a move.
 */
public final class PuzzleAdapter extends RecyclerView.Adapter {
    public List pieces = new ArrayList();
    public PuzzleClickListener listener;

    @Override
    public int getItemCount() {
        return pieces.size();
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        ImageView piece = new ImageView(parent.getContext());
        // Each piece fills its square cell whatever the size of its image.
        piece.setScaleType(ImageView.ScaleType.FIT_XY);
        return piece;
    }

    @Override
    public void onBindView(View view, int position) {
        ((ImageView) view).setImageResource((Integer) pieces.get(position));
    }

    public void swap(int from, int to) {
        Collections.swap(pieces, from, to);
        helper.refresh();
        listener.onMoved();
    }
}
