package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.loginweb.DialogWebViewClient;

import events.EventLogger;

/**
 * The WebView of a pop-up window (window.open), shown full size in the start screen's container.
 */
@SuppressLint("ViewConstructor")
public final class ChildWebView extends WebView {
    public final Activity activity;
    public final ViewGroup container;
    public FrameLayout customView;
    public final EventLogger eventLogger = new EventLogger(16);

    @SuppressLint("SetJavaScriptEnabled")
    public ChildWebView(Activity activity, ViewGroup container) {
        super(activity);
        this.activity = activity;
        this.container = container;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        setWebViewClient(new DialogWebViewClient(this));
        setWebChromeClient(new WindowChromeClient(this));
        container.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
