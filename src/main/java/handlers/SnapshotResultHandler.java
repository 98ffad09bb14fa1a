package handlers;

import android.util.Log;

import actions.StartAction;

import services.CampaignDatabase;

import store.DocumentSnapshot;

/**
 * Takes the read campaign or organic document to the start action: its "url" field, or none when
 * the document does not exist.
 */
public final class SnapshotResultHandler {
    public final CampaignDatabase dataBase;
    public final int kind;
    public final StartAction startAction;

    public SnapshotResultHandler(CampaignDatabase dataBase, int kind, StartAction startAction) {
        this.dataBase = dataBase;
        this.kind = kind;
        this.startAction = startAction;
    }

    public final void onSnapshot(DocumentSnapshot snapshot) {
        Log.d("CampaignDatabase", dataBase.document.key.path.toPathString() + " => " + snapshot.getData());
        startAction.open(snapshot.exists() ? snapshot.getString("url") : null);
    }
}
