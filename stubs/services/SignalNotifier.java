// Stand-in for the OneSignal push service: asks for the notification permission and keeps the device's
// push subscription state, as the SDK does when it registers; nothing is sent to a server.
package services;

import android.app.Activity;
import android.app.NotificationManager;

import com.onesignal.SubscriptionUserState;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalNotifier {

    public static final int PERMISSION_REQUEST_CODE = 3;

    public final Activity activity;
    // The push subscription, set by register.
    public SubscriptionUserState subscription;

    public SignalNotifier(Activity activity) {
        this.activity = activity;
    }

    public final void requestPermission() {
        activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, PERMISSION_REQUEST_CODE);
    }

    // Keeps the subscription's state and lets it compute notification_types from it.
    public final void register() {
        final SubscriptionUserState push = new SubscriptionUserState(1, "CURRENT_STATE", true);
        try {
            final JSONObject state = push.getDependValues().json;
            // 1: the stand-in's registration always gets a push token.
            state.put("subscribableStatus", 1);
            state.put("androidPermission", activity.getSystemService(NotificationManager.class).areNotificationsEnabled());
            // The app never turns push off for the user.
            state.put("userSubscribePref", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        push.addDependFields();
        subscription = push;
    }
}
