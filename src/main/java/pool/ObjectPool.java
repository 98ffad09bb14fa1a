package pool;

/**
 * A pool that keeps up to a fixed number of objects for reuse; its slots are made up front.
 */
public final class ObjectPool {
    public final Object[] slots;

    public ObjectPool(int capacity) {
        this.slots = new Object[capacity];
    }
}
