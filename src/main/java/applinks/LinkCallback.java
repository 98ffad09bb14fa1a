package applinks;

import android.net.Uri;

/**
 * Told the result of the deferred app-link lookup: the link, or null when the install came from none.
 */
public interface LinkCallback {

    void onLinkFetched(Uri link);
}
