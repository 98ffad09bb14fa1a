package puzzle;

import android.content.Intent;

import com.mivavik.pinnacle.pursuit.Hifw;
import com.mivavik.pinnacle.pursuit.R;
import com.mivavik.pinnacle.pursuit.Recult;

/**
 * Checks the grid after each move: once the pieces stand in the picture's own order the game is won,
 * and the result screen opens with the time the timer shows.
 */
public final class PuzzleClickListener {
    public final Hifw hifw;

    public PuzzleClickListener(Hifw hifw) {
        this.hifw = hifw;
    }

    public void onMoved() {
        if (hifw.adapter.pieces.equals(hifw.startList)) {
            Intent intent = new Intent(hifw, Recult.class);
            intent.putExtra("result", hifw.getString(R.string.result_time, hifw.timerText.getText()));
            hifw.startActivity(intent);
            // Finishing the game screen also stops its timer.
            hifw.finish();
        }
    }
}
