package pieces;

import com.mivavik.pinnacle.pursuit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The puzzle pictures: for each picture id (0..3) its pieces, as drawable ids, in solved order,
 * row by row of a 2x2 grid. The constructor's value is Kotlin's default-argument mask: bit 1 set
 * means "lists" was left at its default, the built-in pictures.
 */
public final class PieceSource {
    public final List lists;

    public PieceSource(int mask) {
        lists = (mask & 1) != 0 ? Arrays.asList(
                Arrays.asList(R.drawable.piece_0_0, R.drawable.piece_0_1, R.drawable.piece_0_2, R.drawable.piece_0_3),
                Arrays.asList(R.drawable.piece_1_0, R.drawable.piece_1_1, R.drawable.piece_1_2, R.drawable.piece_1_3),
                Arrays.asList(R.drawable.piece_2_0, R.drawable.piece_2_1, R.drawable.piece_2_2, R.drawable.piece_2_3),
                Arrays.asList(R.drawable.piece_3_0, R.drawable.piece_3_1, R.drawable.piece_3_2, R.drawable.piece_3_3))
                : new ArrayList();
    }
}
