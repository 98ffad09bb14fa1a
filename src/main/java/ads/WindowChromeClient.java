/*
 * A WebChromeClient for ChildWebView that keeps popup windows as a stack in the shared WindowVM
 * list and shows fullscreen custom views. onCreateWindow hides the current top, pushes a new
 * ChildWebView and returns it through the transport message. onCloseWindow pops the top if it is
 * visible and shows the one below. onShowCustomView saves the system UI flags and callback that
 * onHideCustomView restores and calls, so the two are meant to alternate.
 */
package ads;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import core.WindowVM;

public final class WindowChromeClient extends WebChromeClient {

    /**
     * Decor system UI flags saved before fullscreen and restored on hide.
     */
    public int systemUiFlags;

    /**
     * Set in onShowCustomView and called in onHideCustomView.
     */
    public CustomViewCallback customViewCallback;
    public final ChildWebView host;

    public WindowChromeClient(ChildWebView host) {
        this.host = host;
    }

    @Override
    public final void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        Log.d("TwoWebView","onCloseWindow-start");


        WebView lastView;
        // The bottom window is the start screen's own WebView: it stays when its page closes itself.
        if (WindowVM.getInstance().windows.size() > 1) {
            lastView = (WebView) WindowVM.getInstance().windows.get(WindowVM.getInstance().windows.size() - 1);
        } else {
            lastView = null;
        }
        // Only a visible top window is popped. For example, with the list [start, popup1, popup2],
        // popup2 is removed, hidden, taken out of the container and destroyed, and popup1 becomes
        // visible.
        if (lastView != null && lastView.getVisibility() == View.VISIBLE) {
            WindowVM.getInstance().windows.remove(WindowVM.getInstance().windows.size() - 1);
            lastView.setVisibility(View.GONE);
            ((WebView) WindowVM.getInstance().windows.get(WindowVM.getInstance().windows.size() - 1)).setVisibility(View.VISIBLE);
            host.container.removeView(lastView);
            lastView.destroy();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Log.d("TwoWebView","onCreateWindow - start");


        // The new window shares the host's activity and container.
        ChildWebView newWebView = new ChildWebView(host.activity, host.container);
        // Hiding the current top keeps only the new window on screen.
        if(!WindowVM.getInstance().windows.isEmpty()) {
            WebView secondLastView = (WebView) WindowVM.getInstance().windows.get(WindowVM.getInstance().windows.size() - 1);
            secondLastView.setVisibility(View.GONE);
        }
        WindowVM.getInstance().windows.add(newWebView);


        // Passing the new view through the transport and sending the message makes WebView load
        // the popup into it; returning true reports that a window was created.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();

        return true;
    }


    @Override
    public final void onPermissionRequest(final PermissionRequest request) {
        AppChromeClient.askPermission(host.activity, request);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        Log.d("TwoWebView","onShowCustomView-start");

        // If a custom view is already shown, this call hides it and does not show the new one.
        if (host.customView != null) {
            onHideCustomView();
            return;
        }

        host.customView = (FrameLayout) view;
        systemUiFlags = host.activity.getWindow().getDecorView().getSystemUiVisibility();

        customViewCallback = callback;


        host.container.addView(host.customView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The flags are replaced rather than combined, which is why the previous value is saved
        // above.
        host.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public final void onHideCustomView() {
        Log.d("TwoWebView","onHideCustomView-start");

        host.container.removeView(host.customView);

        host.activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
        // WebView is told that the custom view is gone before the reference is cleared.
        customViewCallback.onCustomViewHidden();

        host.customView = null;
    }


}
