// Stand-in for the Facebook SDK's user settings manager: the auto-init setting, its stored copy and whether the settings are initialised.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PXvqZdzjFHG_2 {

    // The auto-init setting the app changes.
    public static final evKnlpbISsd_2 nZLUKlFHulR = new evKnlpbISsd_2();
    public static final AtomicBoolean rpOnEVYhRyA = new AtomicBoolean(false);
    // The stored copy (the SDK keeps it in its preferences).
    public static final evKnlpbISsd_2 stored = new evKnlpbISsd_2();

    // Stores the setting's value and time.
    public static synchronized void cAeSVtEtCPI(evKnlpbISsd_2 setting) {
        stored.UOasaJeWfhv = setting.UOasaJeWfhv;
        stored.efFmoxYcfpK = setting.efFmoxYcfpK;
    }

    // First use: marks the settings initialised and stores what was set before.
    public static void nZLUKlFHulR() {
        if (rpOnEVYhRyA.compareAndSet(false, true)) {
            cAeSVtEtCPI(nZLUKlFHulR);
        }
    }
}
