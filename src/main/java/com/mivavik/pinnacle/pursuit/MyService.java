package com.mivavik.pinnacle.pursuit;

import pool.ObjectPool;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import debug.DebugFlags;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class MyService extends Service {

    public final ObjectPool pool = new ObjectPool(3);

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("rengoierng", "ngoreingeroigneoi");
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public final void onCreate() {
        // The setting reads 1 while USB debugging is on; an absent setting counts as 0.
        int adbEnabled = Settings.Global.getInt(getApplicationContext().getContentResolver(), "adb_enabled", 0);
        Log.d("Adb", "  -->  " + adbEnabled);
        // Debug flags stay on only while ADB is off.
        DebugFlags.enabled = adbEnabled != 1;

        LinkedHashMap keys = new LinkedHashMap();
        // 800 passes each build one random key; equal keys collapse in the map, so fewer than 800
        // may print.
        IntIterator passes = RangesKt.until(0, 800).iterator();
        while (passes.hasNext()) {
            passes.nextInt();
            ArrayList letters = new ArrayList(8);
            IntIterator positions = RangesKt.until(0, 8).iterator();
            while (positions.hasNext()) {
                positions.nextInt();
                // nextInt(61) spans the whole 61-character alphabet, which has no 0.
                letters.add(Character.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz123456789".charAt(new SecureRandom().nextInt(61))));
            }
            keys.put(CollectionsKt.joinToString(letters, "", "", "", -1, "...", null), "GoogolModerPetuh");
        }
        // LinkedHashMap prints keys in the order they were first inserted.
        for (final Object key : keys.keySet()) {
            System.out.println(key);
        }
    }

    @Override
    public final void onDestroy() {}

    @Override
    public final void onStart(Intent intent, int startId) {}
}
