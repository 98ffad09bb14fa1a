package com.mivavik.pinnacle.pursuit.cl;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdIdFetcher;
import ads.AppChromeClient;
import ads.BannerView;
import ads.FileDownloadListener;
import ads.StartupTask;

import app.bridge.MultiWrapper;
import app.loginweb.DialogWebViewClient;

import base.BaseActivity;

import events.EventLogger;

import kotlin.jvm.internal.Ref;

import routing.OrganicRouter;

import services.CampaignDatabase;
import services.SignalNotifier;

import tracking.EventTracker;

import windows.WindowStack;

/**
 * The web start screen: a WebView that shows the visitor's page, with the startup steps behind it.
 */
public final class ViolerStart extends BaseActivity {
    public RelativeLayout container;
    public WebView webView;
    public View loadingView;
    public View errorView;
    // The full-screen view a page shows (video) and the frame it is shown in.
    public View customView;
    public FrameLayout customViewContainer;
    public BannerView bannerView;
    public ValueCallback<Uri[]> filePathCallback;
    public final int fileChooserRequestCode = 1;
    public final int permissionRequestCode = 2;
    public MultiWrapper shared;
    // What evaluateJavascript gives for a page with nothing in it.
    public final String emptyMarker = "\"<html><head></head><body></body></html>\"";
    public final EventLogger eventLogger = new EventLogger(17);
    public final OrganicRouter router = new OrganicRouter();
    public final EventTracker analytics = new EventTracker();
    public SignalNotifier oneSig;
    public final WebLoader webLoader = new WebLoader();
    public final StartTimer timer = new StartTimer();
    public long startTimeMillis;
    public CampaignDatabase dataBase;
    public int loadCount;
    // Set and read by the campaign poll on its own thread.
    public volatile boolean finished;
    public volatile int attempts;

    /** Reloads the page once push registration is done. */
    public final class WebLoader {
        public final void load() {
            webView.reload();
        }
    }

    public static final class StartTimer {
        public final long elapsedSince(long startMillis, long nowMillis) {
            return nowMillis - startMillis;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startTimeMillis = System.currentTimeMillis();
        shared = new MultiWrapper(this);
        dataBase = new CampaignDatabase(shared);
        oneSig = new SignalNotifier(this);

        bannerView = new BannerView(this);
        setContentView(bannerView.getView());
        container = bannerView.getContainer();
        webView = bannerView.getWv();
        loadingView = bannerView.getProgressBar();
        errorView = bannerView.getTxtLoad();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        webView.setWebViewClient(new DialogWebViewClient(this, 2));
        webView.setWebChromeClient(new AppChromeClient(this));
        webView.setDownloadListener(new FileDownloadListener(this));
        // The start screen's WebView is the bottom of the window stack that pop-ups go on.
        WindowStack.getInstance().views.clear();
        WindowStack.getInstance().views.add(webView);

        new Thread(new AdIdFetcher(new Ref.ObjectRef(), 0, this)).start();
        new StartupTask(this, 0).run();
    }

    public final void loadUrl(String url) {
        webView.loadUrl(url);
        // Once the page has had time to show, its HTML is checked for a blank page.
        webView.postDelayed(new StartupTask(this, 1), 5000L);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            // No choice (cancel) hands on null, which tells the page nothing was picked.
            Uri[] chosen = null;
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    chosen = new Uri[clip.getItemCount()];
                    for (int i = 0; i < chosen.length; i++) {
                        chosen[i] = clip.getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    chosen = new Uri[] { data.getData() };
                }
            }
            filePathCallback.onReceiveValue(chosen);
            filePathCallback = null;
        }
    }

    @Override
    protected final void onDestroy() {
        // Stops the campaign poll.
        finished = true;
        super.onDestroy();
    }
}
