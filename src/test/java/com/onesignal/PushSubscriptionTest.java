/*
 * Checks how a subscription's stored status, push permission and preference become the
 * notification_types value it sends, and how a push-kind prompt prints itself.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushSubscriptionTest {
    /**
     * Writes the three stored values that addDependFields reads, then returns what it put into
     * syncValues; each call builds a fresh state, so no case leaks into the next.
     */
    Object types(int status, boolean permission, boolean preference) throws Exception {
        SubscriptionUserState sub = new SubscriptionUserState(1, "id", true);
        JSONObject stored = sub.getDependValues().json;
        stored.put("subscribableStatus", status).put("androidPermission", permission).put("userSubscribePref", preference);
        sub.addDependFields();
        return sub.syncValues.get("notification_types");
    }

    @Test
    public void notificationTypesFollowStatusThenPermissionThenPreference() throws Exception {
        // a status below -2 wins over both flags; -2 itself does not
        assertEquals(-3, types(-3, false, false));
        assertEquals(0, types(-2, false, false));
        // With a normal status and permission granted, a declined preference alone gives -2, while
        // accepting it gives 1.
        assertEquals(-2, types(1, true, false));
        assertEquals(1, types(1, true, true));
        assertEquals("OSInAppMessagePrompt{key=push prompted=false}", new OSInAppMessageKindPrompt(0).toString());
    }
}
