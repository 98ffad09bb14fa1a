package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.util.Log;

import app.bridge.MultiWrapper;
import com.mivavik.pinnacle.pursuit.Hifw;
import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Ref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {
    private final List<ViolerStart> started = new ArrayList<>();

    @After
    public void stop() {
        started.forEach(s -> s.finished = true);
        System.clearProperty("pursuit.deferredLink");
        System.clearProperty("pursuit.firestore");
        System.clearProperty("pursuit.adId");
    }

    private ViolerStart start() {
        ViolerStart s = Robolectric.buildActivity(ViolerStart.class).setup().get();
        started.add(s);
        return s;
    }

    // usedUp: no link comes, so the poll's tries are spent at once instead of in 10 s.
    private static void await(ViolerStart s, boolean usedUp, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            if (usedUp) s.attempts = 100;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String loaded(ViolerStart s) {
        return shadowOf(s.webView).getLastLoadedUrl();
    }

    private static void documents(String json) throws Exception {
        File file = File.createTempFile("documents", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        System.setProperty("pursuit.firestore", file.getPath());
    }

    @Test
    public void deferredLinkKeepsTheCampaignAndLoadsTheCampaignDocument() throws Exception {
        System.setProperty("pursuit.deferredLink", "pursuit://summer");
        documents("{\"campaigns/campaign\": {\"url\": \"https://c.example/\"}, \"organic/organic\": {\"url\": \"https://o.example/\"}}");
        ViolerStart s = start();
        await(s, false, () -> loaded(s) != null);
        assertEquals("pursuit://summer", s.shared.readFromFile("campaign"));
        assertEquals("NotOrganic", s.analytics.properties.get("user_type"));
        assertEquals("https://c.example/", loaded(s));
        assertTrue(s.attempts < 100);
    }

    @Test
    public void firstVisitWithoutLinkGoesTheOrganicWay() throws Exception {
        documents("{\"organic/organic\": {\"url\": \"https://o.example/\"}}");
        ViolerStart s = start();
        await(s, true, () -> loaded(s) != null);
        assertEquals("Organic", s.shared.readFromFile("af_status"));
        assertEquals("https://o.example/", loaded(s));

        // No such document: the game opens instead.
        documents("{}");
        ViolerStart missing = start();
        await(missing, true, () -> missing.isFinishing());
        assertEquals(Hifw.class.getName(), shadowOf(missing).getNextStartedActivity().getComponent().getClassName());
        assertNull(loaded(missing));

        // The lookup fails: the failure listener logs it and nothing opens.
        System.setProperty("pursuit.firestore", "/nonexistent/documents.json");
        ShadowLog.clear();
        ViolerStart failed = start();
        await(failed, true, () -> !ShadowLog.getLogsForTag("CampaignDatabase").isEmpty());
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("CampaignDatabase").get(0).type);
        assertNull(loaded(failed));
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void returningVisitorReloadsHisPageAndIsAskedForPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new MultiWrapper(app).saveToFile("https://back.example/", "url");
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ViolerStart s = start();
        await(s, true, () -> loaded(s) != null);
        assertEquals("https://back.example/", loaded(s));
        assertEquals("repear_enter", s.analytics.properties.get("repear_enter"));
        assertTrue(s.analytics.properties.containsKey("first_url_open_time"));
        // Notifications are off: the banner joins the screen; storage is not granted: it is asked with the camera.
        assertEquals(4, s.container.getChildCount());
        assertEquals("android.permission.CAMERA", shadowOf(s).getLastRequestedPermission().requestedPermissions[1]);

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ViolerStart allowed = start();
        await(allowed, true, () -> loaded(allowed) != null);
        assertEquals(3, allowed.container.getChildCount());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(allowed).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void adIdIsNullWithoutTheServiceAndSavedWithIt() throws Exception {
        ViolerStart none = start();
        Ref.ObjectRef id = new Ref.ObjectRef();
        new AdIdFetcher(id, 0, none).run();
        assertEquals("null", id.element);
        assertFalse(none.shared.fileExists("ADVERST_ID"));

        System.setProperty("pursuit.adId", "38400000-8cf0-11bd-b23e-10b96e40000d");
        ViolerStart s = start();
        await(s, true, () -> s.shared.fileExists("ADVERST_ID"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", s.shared.readFromFile("ADVERST_ID"));
    }
}
