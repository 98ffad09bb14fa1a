package com.mivavik.pinnacle.pursuit;

import android.app.Activity;
import android.content.Intent;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

/**
 * The app's delayed steps, chosen by kind: 26 leaves the splash for the web start screen.
 */
public final class DelayedStep implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, ViolerStart.class));
                splash.finish();
            } break;
        }
    }
}
