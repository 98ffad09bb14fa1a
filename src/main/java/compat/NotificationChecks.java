package compat;

import android.app.NotificationManager;

/**
 * Whether the user lets the app show notifications.
 */
public final class NotificationChecks {

    public static boolean areEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
