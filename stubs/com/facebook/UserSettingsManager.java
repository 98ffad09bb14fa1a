// Stand-in for the Facebook SDK's user settings manager: the auto-init setting, its stored copy and whether the settings are initialised.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSettingsManager {

    // The auto-init setting the app changes.
    public static final UserSetting autoInitEnabled = new UserSetting();
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    // The stored copy (the SDK keeps it in its preferences).
    public static final UserSetting stored = new UserSetting();

    // Stores the setting's value and time.
    public static synchronized void storeUserSetting(UserSetting setting) {
        stored.value = setting.value;
        stored.lastTimestamp = setting.lastTimestamp;
    }

    // First use: marks the settings initialised and stores what was set before.
    public static void initializeIfNotInitialized() {
        if (isInitialized.compareAndSet(false, true)) {
            storeUserSetting(autoInitEnabled);
        }
    }
}
