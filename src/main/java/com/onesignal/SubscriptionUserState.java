package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionUserState extends UserState {

    public final int subscriptionType;

    public SubscriptionUserState(int subscriptionType, String name, boolean load) {
        // Type 1 keeps name as is, type 2 prefixes sms and any other type prefixes email; for
        // example 2 and abc give smsabc.
        super(subscriptionType == 1 ? name : subscriptionType == 2 ? "sms".concat(name) : "email".concat(name), load);

        this.subscriptionType = subscriptionType;
    }

    @Override
    public final void addDependFields() {
        // Only type 1 writes anything; other types leave the map untouched.
        switch (subscriptionType) {
            case 1:
                try {
                    JSONObject dependValues = getDependValues().json;
                    int notificationTypes = 1;
                    int subscribableStatus = dependValues.optInt("subscribableStatus", 1);
                    // A stored status below -2 wins over both flags; otherwise a denied permission
                    // gives 0 before a declined preference gives -2, else 1.
                    if(subscribableStatus < -2) {
                        notificationTypes = subscribableStatus;
                    } else if (!getDependValues().json.optBoolean("androidPermission", true)) {
                        notificationTypes = 0;
                    } else if (!getDependValues().json.optBoolean("userSubscribePref", true)) {
                        notificationTypes = -2;
                    }

                    // Writes to the shared map take the class-wide lock.
                    synchronized (UserState.LOCK) {
                        this.syncValues.put("notification_types", notificationTypes);
                    }
                } catch (JSONException unused) {
                }
                return;
        }
    }
}
