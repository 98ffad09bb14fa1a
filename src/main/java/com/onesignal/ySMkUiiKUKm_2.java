package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ySMkUiiKUKm_2 extends RLBmjKXLrON_2 {

    public final int MTvWSCtgUMI;

    public ySMkUiiKUKm_2(int subscriptionType, String str, boolean z) {
        // Type 1 keeps str as is, type 2 prefixes sms and any other type prefixes email; for
        // example 2 and abc give smsabc.
        super(subscriptionType == 1 ? str : subscriptionType == 2 ? "sms".concat(str) : "email".concat(str), z);

        this.MTvWSCtgUMI = subscriptionType;
    }

    @Override
    public final void rpOnEVYhRyA() {
        // Only type 1 writes anything; other types leave the map untouched.
        switch (MTvWSCtgUMI) {
            case 1:
                try {
                    JSONObject optJSONObject = (JSONObject) nZLUKlFHulR().UOasaJeWfhv;
                    int i = 1;
                    int optInt = optJSONObject.optInt("subscribableStatus", 1);
                    // A stored status below -2 wins over both flags; otherwise a denied permission
                    // gives 0 before a declined preference gives -2, else 1.
                    if(optInt < -2) {
                        i = optInt;
                    } else if (!((JSONObject) nZLUKlFHulR().UOasaJeWfhv).optBoolean("androidPermission", true)) {
                        i = 0;
                    } else if (!((JSONObject) nZLUKlFHulR().UOasaJeWfhv).optBoolean("userSubscribePref", true)) {
                        i = -2;
                    }

                    Integer valueOf = i;
                    // Writes to the shared map take the class-wide lock.
                    synchronized (RLBmjKXLrON_2.efFmoxYcfpK) {
                        this.nZLUKlFHulR.put("notification_types", valueOf);
                    }
                } catch (JSONException unused) {
                }
                return;
        }
    }
}
