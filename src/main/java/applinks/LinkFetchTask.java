package applinks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The deferred app-link lookup: asks the server which link, if any, led to this install and hands
 * it to the callback. Runs on the SDK's executor, never on the UI thread.
 */
public final class LinkFetchTask implements Runnable {
    public final Context context;
    public final String appId;
    public final LinkCallback callback;
    // The task kind (9, the lookup) and its flags, as the caller passes them.
    public final int kind;
    public final int flags;

    public LinkFetchTask(Context context, String appId, LinkCallback callback, int kind, int flags) {
        this.context = context;
        this.appId = appId;
        this.callback = callback;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final void run() {
        Uri link = null;
        try {
            JSONObject answer = LinkServer.fetchDeferredLink(appId);
            String url = answer.optString("applink_url", null);
            if (url != null) {
                link = Uri.parse(url);
            }
        } catch (JSONException e) {
            // A bad answer counts as no link, so the start goes on.
            Log.w("LinkFetchTask", "Unable to fetch deferred app link", e);
        }
        callback.onLinkFetched(link);
    }
}
