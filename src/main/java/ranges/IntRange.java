package ranges;

import progressions.IntProgression;

/**
 * Integer ranges, end excluded like Kotlin's "until": range(0, 800) gives the 800 values 0..799.
 */
public final class IntRange {

    public static IntProgression range(int start, int end) {
        return new IntProgression(start, end - 1);
    }
}
