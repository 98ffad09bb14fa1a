package com.mivavik.pinnacle.pursuit;

import events.EventLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import base.BaseActivity;

public final class MainActivity extends BaseActivity {

    public static final int defaultValue;
    public final EventLogger eventLogger = new EventLogger(15);

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Logged once per create, so recreating the activity logs it again.
        eventLogger.logEvent("open_main", "true");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startService(new Intent(this, MyService.class));
        // The runnable fires 10000 ms (10 seconds) later on the looper of the creating thread,
        // unless the process ends first.
        new Handler().postDelayed(new DelayedStep(26, this), 10000L);
    }
}
