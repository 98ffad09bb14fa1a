package action;

/**
 * An action to dispatch: a key and its value.
 */
public final class ActionData {
    public String key;
    public Object value;
}
