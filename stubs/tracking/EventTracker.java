package tracking;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service: keeps the user properties it is given and logs them.
 */
public final class EventTracker {
    public final Map<String, String> properties = new LinkedHashMap<>();

    public final void setUserProperty(String name, String value) {
        properties.put(name, value);
        Log.d("EventTracker", name + "=" + value);
    }
}
