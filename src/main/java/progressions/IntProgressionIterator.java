package progressions;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a progression up by one. Callers read the public hasNext field and take plain ints with
 * nextInt(), so no value is boxed.
 */
public final class IntProgressionIterator implements Iterator<Integer> {
    private final int last;
    public boolean hasNext;
    private int next;

    public IntProgressionIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
