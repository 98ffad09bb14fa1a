package action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes dispatched actions: the last value of each key is kept.
 */
public final class ActionHelper {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final void dispatch(String key, Object value) {
        values.put(key, value);
    }
}
