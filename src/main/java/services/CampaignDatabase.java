package services;

import app.bridge.MultiWrapper;

import store.DocumentHandle;

/**
 * Where the start screen's address is kept in Firestore: a campaign visitor (af_status NotOrganic)
 * reads campaigns/campaign, every other visitor organic/organic. document is the one last asked for.
 */
public final class CampaignDatabase {
    public final MultiWrapper shared;
    public final String statusKey = "af_status";
    public final String campaignCollection = "campaigns";
    public final String campaignDocument = "campaign";
    public final String organicCollection = "organic";
    public final String organicDocument = "organic";
    public DocumentHandle document;

    public CampaignDatabase(MultiWrapper shared) {
        this.shared = shared;
    }
}
