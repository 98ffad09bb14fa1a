package com.mivavik.pinnacle.pursuit.cl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import ads.AppChromeClient;
import ads.ChildWebView;
import ads.FileDownloadListener;
import ads.WindowChromeClient;
import app.loginweb.DialogWebViewClient;
import com.mivavik.pinnacle.pursuit.Hifw;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import windows.WindowStack;

@RunWith(RobolectricTestRunner.class)
public class ViolerStartTest {
    private ViolerStart start;
    private WebView web;

    @Before
    public void startScreen() {
        start = Robolectric.buildActivity(ViolerStart.class).setup().get();
        web = start.webView;
    }

    @After
    public void stopPoll() {
        start.finished = true;
    }

    @Test
    public void buildsItsScreenAndWiresTheWebView() {
        assertSame(start.container, shadowOf(start).getContentView());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, start.loadingView.getVisibility());
        assertEquals(2, ((DialogWebViewClient) shadowOf(web).getWebViewClient()).mode);
        assertTrue(shadowOf(web).getWebChromeClient() instanceof AppChromeClient);
        assertTrue(shadowOf(web).getDownloadListener() instanceof FileDownloadListener);
    }

    @Test
    public void firstFinishedPageIsKeptAndShownAndABlankPageSendsAnOrganicVisitorToTheGame() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "https://example.org/a");
        client.onPageFinished(web, "https://example.org/b");
        assertEquals("https://example.org/a", start.shared.readFromFile("url"));
        assertTrue(start.eventLogger.events.contains("first_url=https://example.org/a"));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, start.loadingView.getVisibility());
        assertEquals(View.GONE, start.errorView.getVisibility());

        start.loadUrl("https://example.org/c");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ValueCallback<String> html = shadowOf(web).getLastEvaluatedJavascriptCallback();
        html.onReceiveValue("\"<html><head></head><body>text</body></html>\"");
        assertNull(shadowOf(start).getNextStartedActivity());
        start.shared.saveToFile("Organic", "af_status");
        html.onReceiveValue(start.emptyMarker);
        assertEquals(Hifw.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outsideLinksOpenTheirAppOrItsStorePageAndTheRestLoadsInside() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, request("tg:resolve?domain=news")));
        assertEquals("tg:resolve?domain=news", shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:123")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://m.facebook.com/oauth/error?x=1")));
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.org/page")));
        assertTrue(start.eventLogger.events.contains("open_url=https://example.org/page"));

        // An app that is not installed: its store page opens instead.
        shadowOf(start.getApplication()).checkActivities(true);
        String store = "https://play.google.com/store/apps/details?id=com.viber.voip";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        assertTrue(client.shouldOverrideUrlLoading(web, request("viber://chat")));
        assertEquals(store, shadowOf(start).getNextStartedActivity().getDataString());

        ChildWebView child = new ChildWebView(start, start.container);
        WebViewClient childClient = shadowOf(child).getWebViewClient();
        assertTrue(childClient.shouldOverrideUrlLoading(child, request("viber://chat")));
        assertEquals(store, shadowOf(start).getNextStartedActivity().getDataString());
        assertFalse(childClient.shouldOverrideUrlLoading(child, request("https://example.org/page")));
    }

    @Test
    public void popUpsStackAndCloseAndAFullScreenViewShowsAndHides() {
        ChildWebView child = openWindow(shadowOf(web).getWebChromeClient());
        assertEquals(View.GONE, web.getVisibility());
        assertSame(child.getParent(), start.container);
        ChildWebView grandChild = openWindow(shadowOf(child).getWebChromeClient());
        assertEquals(3, WindowStack.getInstance().views.size());

        shadowOf(grandChild).getWebChromeClient().onCloseWindow(grandChild);
        assertEquals(View.VISIBLE, child.getVisibility());
        assertNull(grandChild.getParent());
        shadowOf(child).getWebChromeClient().onCloseWindow(child);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(1, WindowStack.getInstance().views.size());
        // A second close, or the start page closing itself, keeps the start screen's WebView.
        shadowOf(child).getWebChromeClient().onCloseWindow(child);
        shadowOf(web).getWebChromeClient().onCloseWindow(web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertSame(web, WindowStack.getInstance().views.get(0));

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View video = new View(start);
        chrome.onShowCustomView(video, () -> { });
        assertSame(start.customViewContainer, shadowOf(start).getContentView());
        assertSame(video, start.customView);
        chrome.onHideCustomView();
        assertNull(start.customView);
        assertSame(start.container, shadowOf(start).getContentView());
        assertEquals(View.VISIBLE, web.getVisibility());

        boolean[] hidden = new boolean[1];
        WindowChromeClient childChrome = (WindowChromeClient) shadowOf(child).getWebChromeClient();
        FrameLayout childVideo = new FrameLayout(start);
        childChrome.onShowCustomView(childVideo, () -> hidden[0] = true);
        assertSame(start.container, childVideo.getParent());
        childChrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertNull(childVideo.getParent());
    }

    @Test
    public void aPagesCameraRequestIsGrantedOnlyWhenTheUserAllowsIt() {
        String[] camera = { PermissionRequest.RESOURCE_VIDEO_CAPTURE };
        String[] answer = new String[2];
        shadowOf(web).getWebChromeClient().onPermissionRequest(permissionRequest(camera, answer, 0));
        assertNull(answer[0]);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("https://example.org/", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("granted " + camera[0], answer[0]);

        ChildWebView child = openWindow(shadowOf(web).getWebChromeClient());
        shadowOf(child).getWebChromeClient().onPermissionRequest(permissionRequest(camera, answer, 1));
        assertNull(answer[1]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("denied", answer[1]);
    }

    @Test
    public void chosenFilesReachThePageAndACancelGivesNone() {
        Uri[][] got = new Uri[2][];
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertTrue(chrome.onShowFileChooser(web, uris -> got[0] = uris, chooser()));
        Intent chooserIntent = shadowOf(start).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/photo/1");
        shadowOf(start).receiveResult(chooserIntent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[] { photo }, got[0]);
        assertNull(start.filePathCallback);

        got[1] = new Uri[0];
        chrome.onShowFileChooser(web, uris -> got[1] = uris, chooser());
        shadowOf(start).receiveResult(chooserIntent, Activity.RESULT_CANCELED, null);
        assertNull(got[1]);
    }

    @Test
    public void aDownloadIsEnqueued() {
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.org/files/report.pdf", "agent",
                "attachment; filename=report.pdf", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) start.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerButtonsOpenNotificationSettingsOrCloseTheBanner() {
        start.bannerView.bannerView();
        ViewGroup banner = (ViewGroup) start.container.getChildAt(3);
        bannerButton(banner, 1).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(shadowOf(start).getNextStartedActivity());

        start.bannerView.bannerView();
        banner = (ViewGroup) start.container.getChildAt(3);
        bannerButton(banner, 0).performClick();
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(start.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals(View.GONE, banner.getVisibility());
    }

    // 0: the "opens" button of the left half, 1: the close button of the right half.
    private static View bannerButton(ViewGroup banner, int half) {
        ViewGroup section = (ViewGroup) ((ViewGroup) banner.getChildAt(0)).getChildAt(half);
        return section.getChildAt(half == 0 ? 1 : 0);
    }

    private ChildWebView openWindow(WebChromeClient chrome) {
        WebView.WebViewTransport transport = web.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(chrome.onCreateWindow(web, false, true, message));
        return (ChildWebView) transport.getWebView();
    }

    private static WebChromeClient.FileChooserParams chooser() {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] { "image/*" }; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
    }

    private static PermissionRequest permissionRequest(String[] resources, String[] answer, int slot) {
        return new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://example.org/"); }
            @Override public String[] getResources() { return resources; }
            @Override public void grant(String[] granted) { answer[slot] = "granted " + String.join(",", granted); }
            @Override public void deny() { answer[slot] = "denied"; }
        };
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
