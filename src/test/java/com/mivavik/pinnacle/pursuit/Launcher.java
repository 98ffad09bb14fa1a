package com.mivavik.pinnacle.pursuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user does: the launcher MainActivity in the Robolectric host, then each
 * screen it opens, printing what each one shows. Not a test: it asserts nothing, and the plain
 * test run leaves it out (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(screen);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        for (int step = 0; step < 4; step++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The startup steps run in the background: wait for them as a user would.
            for (int i = 0; i < 300 && next == null && !shown(screen); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                show(screen);
                return;
            }
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            show(screen);
        }
    }

    // The web start screen is done once its WebView has a page to load.
    private static boolean shown(Activity screen) {
        return screen instanceof ViolerStart && shadowOf(((ViolerStart) screen).webView).getLastLoadedUrl() != null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        String what = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            what += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof WebView) {
            what += " loading " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (view.getVisibility() != View.VISIBLE) {
            what += " (hidden)";
        }
        System.out.println(indent + what);
        if (view instanceof ViewGroup && !(view instanceof WebView) && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
