package events;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the app's events as "name=value"; where an analytics service would take them, they go
 * to the log. The constructor's value is the id of the screen or part that logs.
 */
public final class EventLogger {
    public final int source;
    public final List<String> events = new ArrayList<>();

    public EventLogger(int source) {
        this.source = source;
    }

    public final void logEvent(String name, String value) {
        events.add(name + "=" + value);
        Log.d("EventLogger", source + ": " + name + "=" + value);
    }
}
