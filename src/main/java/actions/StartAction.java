package actions;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import routing.OrganicRouter;

/**
 * The end of the first visit's startup (kind 3): the document's address opens in the start screen's
 * WebView; with no address the visitor goes the Organic way, to the game.
 */
public final class StartAction {
    public final int kind;
    public final ViolerStart activity;

    public StartAction(int kind, ViolerStart activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void open(String url) {
        if (url == null || url.length() == 0) {
            OrganicRouter.openRoute(activity);
        }
        else {
            activity.loadUrl(url);
        }
    }
}
