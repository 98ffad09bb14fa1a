package ads;

import routing.OrganicRouter;

import android.util.Log;
import android.webkit.ValueCallback;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import app.bridge.MultiWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives page HTML as a String; any other value type fails the cast.
 */
public final class HtmlCallback implements ValueCallback {
    public final ViolerStart host;

    public HtmlCallback(ViolerStart hostRef) {
        this.host = hostRef;
    }

    @Override
    public final void onReceiveValue(Object htmlContent) {
        String html = (String) htmlContent;
        ViolerStart hostRef = this.host;
        Intrinsics.checkNotNullParameter(hostRef, "this$0");
        Intrinsics.checkNotNullParameter(html, "html");
        Log.d("HTML111111", html);
        // Only a page that passes the check against emptyMarker is logged as blank; a null store
        // then throws before routing.
        if (Intrinsics.areEqual(html, hostRef.emptyMarker)) {
            Log.d("HTML111111", html);
            hostRef.eventLogger.logEvent("empty_blank", "empty blank");
            MultiWrapper shared = hostRef.shared;
            if (shared == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
            // Routing happens only when af_status in the shared store reads "Organic".
            if (Intrinsics.areEqual(shared.readFromFile("af_status"), "Organic")) {
                OrganicRouter.openRoute(hostRef);
            }
        }
    }
}
