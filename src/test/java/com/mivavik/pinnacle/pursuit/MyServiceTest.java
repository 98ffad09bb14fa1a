package com.mivavik.pinnacle.pursuit;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.provider.Settings;
import debug.DebugFlags;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @Test
    public void adbSettingSetsDebugFlagAndKeysUseAppAlphabet() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Settings.Global.putInt(resolver, "adb_enabled", 1);
            Robolectric.buildService(MyService.class).create();
            assertFalse(DebugFlags.enabled);
            Settings.Global.putInt(resolver, "adb_enabled", 0);
            out.reset();
            Robolectric.buildService(MyService.class).create();
            assertTrue(DebugFlags.enabled);
        } finally {
            System.setOut(old);
        }
        String[] keys = out.toString().trim().split("\n");
        assertEquals(800, keys.length);
        for (String key : keys) {
            assertTrue(key, key.matches("[A-Za-z1-9]{8}"));
        }
    }
}
