/*
 * A Runnable whose work depends on the kind given at construction, and every branch acts on the
 * same start activity. Kind 0 turns on Facebook SDK auto-init, fetches link data on the SDK
 * executor with results going to a LinkResultHandler, and launches a coroutine that runs the
 * campaign poll loop. Kind 1 asks the activity's WebView for its page markup and hands it to
 * HtmlCallback. Any other kind either reopens a saved url, handling notification and storage
 * permissions, or reads a Firestore document picked by the install status and routes the result to
 * listeners on the main thread.
 */
package ads;

import actions.StartAction;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import applinks.LinkFetchTask;

import app.bridge.MultiWrapper;

import com.facebook.FacebookSdk;
import com.facebook.UserSetting;
import com.facebook.UserSettingsManager;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mivavik.pinnacle.pursuit.cl.ViolerStart;

import components.ComponentHost;

import core.ExecutorListener;
import core.ListenTask;
import core.ListenerHandle;
import core.PathQuery;
import core.QueryWatcher;
import core.StoreClient;
import core.WatchOptions;

import defaults.ExecutorDefaults;

import executors.CallbackExecutor;

import handlers.SnapshotResultHandler;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import links.LinkResultHandler;

import app.loginweb.StringHelper;

import model.EntryKey;
import model.PathBase;
import model.SegmentPath;

import prefs.StartupCallback;

import services.CampaignDatabase;

import store.CollectionHandle;
import store.DocumentHandle;
import store.InstanceRegistry;
import store.ResultListener;
import store.SnapshotAdapter;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskThreads;

import threads.MainExecutor;

public final class StartupTask implements Runnable {

    /**
     * Picks the branch in run: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final ViolerStart activity;

    public StartupTask(ViolerStart activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ViolerStart start = this.activity;
                // The link fetch below reports to this handler through linkCallback.
                final LinkResultHandler linkHandler = new LinkResultHandler(start, start.startTimeMillis);
                FacebookSdk.applicationId = "FACEBOOK_APP_ID";
                final Boolean enabled = true;
                final UserSetting setting = UserSettingsManager.autoInitEnabled;
                // The shared setting object is changed in place, with a fresh timestamp, before it
                // is stored or initialization runs.
                setting.value = enabled;
                setting.lastTimestamp = System.currentTimeMillis();
                // If the settings manager is already initialized, the changed setting is stored
                // now; otherwise initialization runs instead.
                if (UserSettingsManager.isInitialized.get()) {
                    UserSettingsManager.storeUserSetting(setting);
                }
                else {
                    UserSettingsManager.initializeIfNotInitialized();
                }
                FacebookSdk.autoInitEnabled = enabled;
                final StartupCallback linkCallback = new StartupCallback(27, linkHandler);
                final String readApplicationId = StringHelper.readApplicationId(start);
                final Context applicationContext = start.getApplicationContext();
                // The fetch runs on the Facebook SDK executor, off the calling thread.
                FacebookSdk.getExecutor().execute(new LinkFetchTask(applicationContext, readApplicationId, linkCallback, 9, 0));
                // The returned Job is discarded, so nothing here cancels the poll loop; it runs on
                // the default dispatcher until it ends on its own.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CampaignPollContinuation(start, null).runCampaignLoop(continuation));
                return;
            }
            case 1: {
                final ViolerStart start = this.activity;
                final WebView webView = start.webView;
                // With no WebView nothing happens.
                if (webView != null) {
                    // The script wraps the first html element's inner markup in html tags, and
                    // WebView delivers the result to HtmlCallback as a JSON-encoded string.
                    webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", new HtmlCallback(start));
                }
                return;
            }
            default: {
                final ViolerStart start = this.activity;
                final MultiWrapper shared = start.shared;
                // An empty saved campaign marks the install as Organic before af_status is
                // reported as user_type.
                if (shared.readFromFile("campaign").length() == 0) {
                    shared.saveToFile("Organic", "af_status");
                }
                start.analytics.setUserProperty("user_type", shared.readFromFile("af_status"));
                // Read up front but used only on Android 13 and later.
                final boolean notificationsEnabled = start.getSystemService(NotificationManager.class).areNotificationsEnabled();
                // A saved url means the target is already known, so it is loaded directly and
                // Firestore is not queried.
                if (shared.fileExists("url")) {
                    start.analytics.setUserProperty("repear_enter", "repear_enter");
                    start.loadUrl(shared.readFromFile("url"));
                    // From Android 13 notifications need a runtime permission; if they are off
                    // now, the banner view replaces the content. Older versions register and load
                    // through webLoader.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        start.oneSig.requestPermission();
                        if (!notificationsEnabled) {
                            start.setContentView(start.bannerView.bannerView());
                        }
                    }
                    else {
                        start.oneSig.register();
                        start.webLoader.load();
                    }
                    // Reports the time from activity start until this point as a string.
                    start.analytics.setUserProperty("first_url_open_time", String.valueOf(start.timer.elapsedSince(start.startTimeMillis, System.currentTimeMillis())));
                    // Storage and camera are requested together, but only when read storage is not
                    // yet granted; the answer comes back under permissionRequestCode.
                    if (start.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        start.requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA" }, start.permissionRequestCode);
                    }
                }
                else {
                    // Loads the campaign document from Firestore and reacts to the result
                    final CampaignDatabase dataBase = start.dataBase;
                    final StartAction startAction = new StartAction(3, start);
                    // The default Firestore instance is created once under the registry lock and
                    // cached under "(default)", so later calls reuse it.
                    final InstanceRegistry registry = (InstanceRegistry) ComponentHost.getDefault().get(InstanceRegistry.class);
                    Objects.requireNonNull(registry, "Firestore component is not present.");
                    FirebaseFirestore firestore;
                    synchronized (registry) {
                        firestore = registry.instances.get("(default)");
                        if (firestore == null) {
                            firestore = FirebaseFirestore.newInstance(registry.context, registry.app,
                                    registry.authProvider, registry.appCheckProvider, registry.metadataProvider);
                            registry.instances.put("(default)", firestore);
                        }
                    }
                    CollectionHandle collection;
                    String documentPath;
                    // Only the exact status NotOrganic picks the campaign document; any other
                    // value, including a missing one, picks the organic document.
                    if (Intrinsics.areEqual(dataBase.shared.readFromFile(dataBase.statusKey), "NotOrganic")) {
                        collection = firestore.collection(dataBase.campaignCollection);
                        documentPath = dataBase.campaignDocument;
                    }
                    else {
                        collection = firestore.collection(dataBase.organicCollection);
                        documentPath = dataBase.organicDocument;
                    }
                    if (documentPath == null) {
                        throw new NullPointerException("Provided document path must not be null.");
                    }
                    final SegmentPath basePath = collection.query.path;
                    final PathBase relativePath = SegmentPath.parse(documentPath);
                    // The document path is appended to the collection's segments: collection "a"
                    // with document "b" gives a/b, two segments and valid, while document "b/c"
                    // gives three and is rejected below.
                    final ArrayList segments = new ArrayList<>(basePath.segments);
                    segments.addAll(relativePath.segments);
                    final SegmentPath fullPath = (SegmentPath) basePath.withSegments(segments);
                    if (fullPath.length() % 2 != 0) {
                        throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                                + fullPath.toPathString() + " has " + fullPath.length());
                    }
                    final EntryKey key = new EntryKey(fullPath);
                    final FirebaseFirestore owner = collection.firestore;
                    final DocumentHandle document = new DocumentHandle(key, owner);
                    // The document handle is kept on dataBase before the read starts.
                    dataBase.document = document;
                    // documentSource completes with the snapshot through ResultListener;
                    // registrationSource receives the listener handle once the listen task is
                    // queued.
                    final CompletionSource documentSource = new CompletionSource();
                    final CompletionSource registrationSource = new CompletionSource();
                    final WatchOptions options = new WatchOptions();
                    // Metadata changes are included and waitForSync is set, so the listener waits
                    // for a synced snapshot rather than taking the first one it sees.
                    options.includeDocumentMetadata = true;
                    options.includeQueryMetadata = true;
                    options.waitForSync = true;
                    final CallbackExecutor callbackExecutor = ExecutorDefaults.CALLBACK;
                    final ResultListener resultListener = new ResultListener(documentSource, registrationSource);
                    final SnapshotAdapter adapter = new SnapshotAdapter(document, resultListener);
                    // Snapshot callbacks go through the default callback executor before reaching
                    // the adapter.
                    final ExecutorListener listener = new ExecutorListener(callbackExecutor, adapter);
                    final PathQuery query = PathQuery.atPath(key.path);
                    final StoreClient client = owner.client;
                    synchronized (client.queue.lock) {}
                    final QueryWatcher watcher = new QueryWatcher(query, options, listener);
                    final ListenTask listenTask = new ListenTask(client, watcher, 0);
                    // Registration runs on the client's queue, so the snapshot arrives later and
                    // asynchronously.
                    client.queue.enqueue(listenTask);
                    registrationSource.complete(new ListenerHandle(owner.client, watcher, listener));
                    final PendingTask task = documentSource.task;
                    final SnapshotResultHandler resultHandler = new SnapshotResultHandler(dataBase, 0, startAction);
                    final StartupCallback successListener = new StartupCallback(25, resultHandler);
                    final MainExecutor mainExecutor = TaskThreads.MAIN;
                    // Both outcomes are delivered on the main thread: success goes to
                    // SnapshotResultHandler with startAction, and failure goes to dataBase.
                    task.addSuccessListener(mainExecutor, successListener);
                    task.addFailureListener(mainExecutor, new StartupCallback(26, dataBase));
                }
                return;
            }
        }
    }
}
