// Stand-in for the push SDK's user-state base: a subscription's stored values (the JSONObject in
// getDependValues().json) and the map of values to send to the push server (syncValues),
// which subclasses fill in addDependFields().
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public abstract class UserState {
    // every state's map writes share this one lock
    public static final Object LOCK = new Object();

    public final String key;
    public final HashMap<String, Object> syncValues = new HashMap<>();
    private final Values stored = new Values();

    /**
     * key names the subscription. With load the SDK would read the state saved under key; this
     * stand-in keeps nothing between runs, so every state starts empty either way.
     */
    public UserState(String key, boolean load) {
        this.key = key;
    }

    // Declared as the SDK declares it, whose state is read back from saved JSON; callers catch it.
    public final Values getDependValues() throws JSONException {
        return stored;
    }

    /** Computes the values to send from the stored ones. */
    public abstract void addDependFields();

    public static final class Values {
        public final JSONObject json = new JSONObject();
    }
}
