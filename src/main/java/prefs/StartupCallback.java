package prefs;

import android.net.Uri;
import android.util.Log;

import applinks.LinkCallback;

import handlers.SnapshotResultHandler;

import links.LinkResultHandler;

import services.CampaignDatabase;

import store.DocumentSnapshot;

import tasks.FailureListener;
import tasks.SuccessListener;

/**
 * One callback object for the startup's results; its kind says which one it is: 25 the document
 * read (target a SnapshotResultHandler), 26 the failed read (target the CampaignDatabase), 27 the
 * deferred link (target a LinkResultHandler). A call that does not match the kind fails the cast.
 */
public final class StartupCallback implements SuccessListener, FailureListener, LinkCallback {
    public final int kind;
    public final Object target;

    public StartupCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((SnapshotResultHandler) target).onSnapshot((DocumentSnapshot) result);
    }

    @Override
    public final void onFailure(Exception e) {
        // The start screen stays as it is; the error only goes to the log.
        Log.w("CampaignDatabase", "Error getting document " + ((CampaignDatabase) target).document.key.path.toPathString(), e);
    }

    @Override
    public final void onLinkFetched(Uri link) {
        ((LinkResultHandler) target).onLink(link);
    }
}
