package compat;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system's notification manager for a context.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
