package links;

import android.net.Uri;
import android.util.Log;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import app.bridge.MultiWrapper;

/**
 * Keeps the deferred app link's campaign: the link itself, under "campaign" in the shared store.
 * A visitor who came through a campaign is not Organic, so af_status becomes NotOrganic, which
 * picks the campaign document later.
 */
public final class LinkResultHandler {
    public final ViolerStart activity;
    public final long startTimeMillis;

    public LinkResultHandler(ViolerStart activity, long startTimeMillis) {
        this.activity = activity;
        this.startTimeMillis = startTimeMillis;
    }

    // Called on the lookup's thread; no link leaves the store as it is and the poll runs out.
    public final void onLink(Uri link) {
        if (link == null) {
            return;
        }
        MultiWrapper shared = activity.shared;
        shared.saveToFile("NotOrganic", "af_status");
        // Saved last: the poll ends as soon as it sees the campaign.
        shared.saveToFile(link.toString(), "campaign");
        Log.d("LinkResultHandler", "campaign " + link + " after " + (System.currentTimeMillis() - startTimeMillis) + " ms");
    }
}
