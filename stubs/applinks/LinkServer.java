// Stand-in for the Facebook Graph API's deferred app-link request ({app id}/activities): answers from
// the system property pursuit.deferredLink, the link this install came from; with none set there is no link.
package applinks;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkServer {

    // The answer as the server gives it: {"applink_url": link}, or {} when there is none.
    public static JSONObject fetchDeferredLink(String appId) throws JSONException {
        Log.d("LinkServer", appId + "/activities DEFERRED_APP_LINK");
        JSONObject answer = new JSONObject();
        String link = System.getProperty("pursuit.deferredLink");
        if (link != null) {
            answer.put("applink_url", link);
        }
        return answer;
    }
}
