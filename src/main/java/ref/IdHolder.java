package ref;

/**
 * A box for a value that a task fills in (the advertising id, or "null" when it could not be had).
 */
public final class IdHolder {
    public String id;
}
