package app.loginweb;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A sign-in page shown in a dialog. DialogWebViewClient (mode 0) watches its navigations: the
 * redirect to redirectUrl hands its parameters, or the error it names, to the callback and closes
 * the dialog. A callback hears at most one outcome, whichever comes first.
 */
public final class WebLoginDialog extends Dialog {

    /** Exactly one of values and error is set; a cancel arrives as an OperationCanceledException. */
    public interface OnCompleteListener {
        void onComplete(Bundle values, Throwable error);
    }

    public final String url;
    public final String redirectUrl;
    public final OnCompleteListener callback;
    public boolean completed;
    // Set before show() to load without the "Loading..." dialog.
    public boolean skipProgress;
    public boolean pageLoaded;
    public ProgressDialog progressDialog;
    public FrameLayout contentView;
    public ImageView footerView;
    public WebView webView;

    public WebLoginDialog(Context context, String url, String redirectUrl, OnCompleteListener callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.url = url;
        this.redirectUrl = redirectUrl;
        this.callback = callback;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnCancelListener(new DialogCancelListener(this));
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");

        webView = new WebView(getContext());
        // sign-in pages run script
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DialogWebViewClient(this));
        contentView = new FrameLayout(getContext());
        contentView.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The page and its close button stay hidden until the first page has finished, so no
        // half-drawn page shows; INVISIBLE still lays the WebView out so it loads.
        contentView.setVisibility(View.INVISIBLE);
        footerView = new ImageView(getContext());
        footerView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        footerView.setOnClickListener(v -> cancel());
        footerView.setVisibility(View.INVISIBLE);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(footerView, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        webView.loadUrl(url);
    }

    /**
     * The redirect's query and fragment parameters, decoded as a form is ('+' is a space). Tokens
     * come in the fragment, which is read last and so wins a name both have.
     */
    public Bundle parseParams(String url) {
        Uri uri = Uri.parse(url);
        Bundle values = new Bundle();
        putParams(values, uri.getEncodedQuery());
        putParams(values, uri.getEncodedFragment());
        return values;
    }

    private static void putParams(Bundle values, String encoded) {
        if (encoded == null) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // a name without '=' is kept with an empty value
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.putString(Uri.decode(name.replace('+', ' ')), Uri.decode(value.replace('+', ' ')));
        }
    }

    public void onError(Throwable error) {
        if (callback != null && !completed) {
            completed = true;
            callback.onComplete(null, error);
        }
        dismiss();
    }

    @Override
    public void cancel() {
        // Reported like an error, so it too is heard at most once. super.cancel() then calls
        // DialogCancelListener, which comes back here with nothing left to report; the platform
        // sends the cancel message only once, so this does not loop.
        onError(new OperationCanceledException("Sign-in canceled"));
        super.cancel();
    }

    @Override
    public void dismiss() {
        // A page still loading would leave its progress dialog on screen after this one closes.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.dismiss();
    }
}
