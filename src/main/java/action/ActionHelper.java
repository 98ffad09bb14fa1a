package action;

import java.util.LinkedHashMap;
import java.util.Map;

import task.TaskKey;

/**
 * Takes dispatched actions: the last value of each key is kept.
 */
public final class ActionHelper {
    public static final TaskKey taskKey = new TaskKey();
    public final Map<String, Object> values = new LinkedHashMap<>();

    public final void dispatch(String key, Object value) {
        values.put(key, value);
    }
}
