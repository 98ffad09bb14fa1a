/*
 * Routes the WebView callbacks of three kinds of host through one client, picking the behaviour
 * from an integer mode set at construction. The host is stored as a KeyEvent.Callback and cast
 * back to the type each mode expects. In mode 0 it drives a login dialog: redirect URLs become
 * result, cancel or error callbacks, and the dialog's progress and content views follow page start
 * and finish. Modes 1 and 2 log each requested URL and hand messenger, phone and mail links to
 * outside apps, opening a store page when launching a messenger fails. Mode 2 also saves the first
 * finished page URL and swaps its loading view for the web content. Any callback a mode does not
 * handle falls through to the default WebViewClient behaviour.
 */
package app.loginweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge.MultiWrapper;
import ads.ChildWebView;

import com.facebook.FacebookRequestError;
import com.facebook.FacebookDialogException;
import com.facebook.FacebookServiceException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.mivavik.pinnacle.pursuit.cl.ViolerStart;


public final class DialogWebViewClient extends WebViewClient {
    /**
     * Typed as the shared supertype so that one field can hold every host; each mode casts it, so
     * a host that does not match its mode throws ClassCastException on the first callback that
     * casts it.
     */
    public final KeyEvent.Callback host;
    // 0: WebLoginDialog, 1: ChildWebView, 2: ViolerStart
    public int mode;

    /**
     * Mode 2 has no typed constructor, so a ViolerStart host must be passed here with mode 2 given
     * explicitly.
     */
    public DialogWebViewClient(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public DialogWebViewClient(WebLoginDialog host) {
        this(host, 0);
    }

    public DialogWebViewClient(ChildWebView host) {
        this(host, 1);
    }

    /**
     * String overload: only modes 0 and 2 act here. Returning true tells the WebView the URL was
     * handled and must not be loaded, while false lets it load.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0: {
                WebLoginDialog dialog = ((WebLoginDialog) this.host);

                // A redirect back to the dialog's redirect URL ends the flow, and the parameters
                // parsed from it decide between error, cancel and success.
                if (url.startsWith(dialog.redirectUrl)) {

                    final Bundle parseParams = dialog.parseParams(url);

                    // Each field comes from the first key that is present: error before
                    // error_type, then error_msg, error_message and error_description for the
                    // message text.
                    final String error = parseParams.getString("error");
                    String errorType;
                    if (error == null) {
                        errorType = parseParams.getString("error_type");
                    } else {
                        errorType = error;
                    }

                    final String errorMsg = parseParams.getString("error_msg");
                    String message = errorMsg;
                    if (errorMsg == null) {
                        message = parseParams.getString("error_message");
                    }
                    String errorMessage = message;
                    if (message == null) {
                        errorMessage = parseParams.getString("error_description");
                    }
                    // A missing, empty or non-numeric error_code becomes -1, which the check below
                    // reads as no code; for example "abc" gives -1 and "190" gives 190.
                    final String errorCodeText = parseParams.getString("error_code");
                    int errorCode;
                    if (StringHelper.isEmpty(errorCodeText)) {
                        errorCode = -1;
                    } else {
                        try {
                            errorCode = Integer.parseInt(errorCodeText);
                        } catch (NumberFormatException ex) {
                            errorCode = -1;
                        }
                    }

                    // A single error field is enough to treat the redirect as a failure; only when
                    // all three are absent does it count as success.
                    if (!StringHelper.isEmpty(errorType) || !StringHelper.isEmpty(errorMessage) || errorCode != -1) {

                        // Breaking out of this labelled block means the user denied access, which
                        // is reported through cancel() rather than as an error; code 4201 takes
                        // the same path by skipping the error branch.
                        denied:
                        {
                            if (errorType != null) {
                                if (errorType.equals("access_denied")) {
                                    break denied;
                                }
                                if (errorType.equals("OAuthAccessDeniedException")) {
                                    break denied;
                                }
                            }
                            if (errorCode != 4201) {
                                // For example error_code=100 with error_msg set gives a
                                // FacebookServiceException carrying code 100, that error type and
                                // that message.
                                FacebookRequestError requestError = new FacebookRequestError(errorCode, errorType, errorMessage);
                                dialog.onError(new FacebookServiceException(requestError, errorMessage));
                                return true;
                            }
                        }
                        dialog.cancel();
                        return true;
                    }
                    // The completed flag stops the result from being delivered twice if the
                    // redirect is seen again; with no callback set, the redirect is still consumed
                    // but nothing is reported.
                    if (dialog.callback != null && !dialog.completed) {
                        dialog.completed = true;
                        dialog.callback.onComplete(parseParams, null);
                        dialog.dismiss();
                    }
                    return true;
                } else if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel();
                    return true;
                } else if (!url.contains("touch")) {
                    try {
                        ((WebLoginDialog) this.host).getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return true;
                    } catch (ActivityNotFoundException ignored) {}
                }

                return false;
            }
            // Mode 2 only logs the current and original URLs here and lets the WebView load every
            // link.
            case 2: {
                Log.d("shouldOverrideUrlLoading", String.valueOf(view != null ? view.getUrl() : null));
                Log.d("shouldOverrideUrlLoading", String.valueOf(view != null ? view.getOriginalUrl() : null));
                return false;
            }
            default: {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public final void onPageFinished(final WebView view, String url) {
        switch (mode) {
            case 0: {
                super.onPageFinished(view, url);
                WebLoginDialog dialog = ((WebLoginDialog) this.host);
                // With skipProgress set the progress dialog was never shown in onPageStarted, so
                // it is not dismissed here either.
                if (!dialog.skipProgress) {
                    dialog.progressDialog.dismiss();
                }
                // The dialog's own background shows through.
                dialog.webView.setBackgroundColor(Color.TRANSPARENT);
                // The content and footer views become visible once a page finishes, and pageLoaded
                // records that at least one page has finished.
                dialog.contentView.setVisibility(View.VISIBLE);
                dialog.footerView.setVisibility(View.VISIBLE);
                dialog.pageLoaded = true;
            } break;
            case 2: {
                super.onPageFinished(view, url);
                Log.d("onPageFinished", "Start");

                ViolerStart host = (ViolerStart) this.host;
                // loadCount counts every finished page for this host, so the block below runs
                // once: pages finishing as A, B, C give counts 1, 2 and 3, and only A is saved.
                host.loadCount += 1;
                // the first finished page is remembered as the start url
                if (host.loadCount == 1) {
                    MultiWrapper shared = host.shared;
                    shared.saveToFile(String.valueOf(url), "url");
                    // The URL is read back from the file, so the logged first_url is the value
                    // that was actually stored.
                    url = shared.readFromFile("url");
                    host.eventLogger.logEvent("first_url", url);
                }
                Log.d("onPageFinished", String.valueOf(view != null ? view.getUrl() : null));
                Log.d("onPageFinished", String.valueOf(view != null ? view.getOriginalUrl() : null));

                String pageUrl = String.valueOf(view != null ? view.getUrl() : null);
                Intrinsics.areEqual(pageUrl, "https://t.me/sample_channel");

                // Each of the three views may be null, so each is checked before the web content
                // is shown and the loading and error views are hidden.
                View view_;
                if ((view_ = host.webView) != null) {
                    view_.setVisibility(View.VISIBLE);
                }
                if ((view_ = host.loadingView) != null) {
                    view_.setVisibility(View.GONE);
                }
                if ((view_ = host.errorView) != null) {
                    view_.setVisibility(View.GONE);
                }
            } break;
            default: {
                super.onPageFinished(view, url);
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (mode) {
            // In mode 0 any load error goes to the dialog as a FacebookDialogException carrying
            // the WebView's error code, description and failing URL.
            case 0: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ((WebLoginDialog) this.host).onError(new FacebookDialogException(errorCode, description, failingUrl));
            } break;
            default: {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 0: {
                super.onReceivedSslError(view, handler, error);
                // The load is cancelled, and the dialog gets an error built from WebViewClient's
                // SSL handshake error code with no description or URL.
                handler.cancel();
                ((WebLoginDialog) this.host).onError(new FacebookDialogException(ERROR_FAILED_SSL_HANDSHAKE, null, null));
            } break;
            default: {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        switch (mode) {
            case 0: {
                super.onPageStarted(view, url, bitmap);
                WebLoginDialog dialog = ((WebLoginDialog) this.host);
                // Progress is shown at each page start unless skipProgress is set, and
                // onPageFinished dismisses it again.
                if (!dialog.skipProgress) {
                    dialog.progressDialog.show();
                }
            } break;
            default: {
                super.onPageStarted(view, url, bitmap);
            }
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // Both branches defer to the default behaviour, so resource loads are not changed in any
        // mode.
        switch (mode) {
            case 2: {
                super.onLoadResource(view, url);
            } break;
            default: {
                super.onLoadResource(view, url);
            }
        }
    }

    /**
     * Request overload: modes 1 and 2 route links here. Other modes get the default
     * implementation, which passes the URL string to the overload above, and that is how mode 0
     * links reach their handling.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 1: {
                String url = request.getUrl().toString();

                ChildWebView host = (ChildWebView) this.host;
                // Every requested URL is logged before routing, including ones the WebView then
                // goes on to load.
                host.eventLogger.logEvent("open_url", url);
                Log.d("TwoWebView", "shouldOverrideUrlLoading-start");

                // app links open the app, or its store page when it is missing
                if (url.startsWith("tg:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
                        host.activity.startActivity(intent);
                    }
                    return true;
                }

                if (url.startsWith("viber:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip"));
                        host.activity.startActivity(intent);
                    }
                    return true;
                }

                if (url.startsWith("whatsapp:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                        host.activity.startActivity(intent);
                    }
                    return true;
                }

                if (url.startsWith("line:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android"));
                        host.activity.startActivity(intent);
                    }
                    return true;
                }

                // Phone links are consumed even when no app takes them, so the WebView never tries
                // to load a tel: URL.
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {}
                    return true;
                }

                if (url.startsWith("mailto:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.activity.startActivity(intent);
                    } catch (Exception ex) {}
                    return true;
                }

                // This error page is swallowed: returning true keeps the WebView on its current
                // page.
                if (url.startsWith("https://m.facebook.com/oauth/error")) {
                    return true;
                }

                // Every other URL, including ordinary web links, loads inside the WebView.
                return false;
            }
            case 2: {
                Log.d("ebgiuerbgreuigbeig94356345", "bncuvofrnjrs0bp4jh27lt");
                ViolerStart host = (ViolerStart) this.host;
                String url = request.getUrl().toString();
                host.eventLogger.logEvent("open_url", url);
                // Mode 2 repeats the mode 1 routing but launches from the ViolerStart activity
                // itself; the false argument makes each prefix match case-sensitive.
                if (StringsKt.startsWith(url, "tg:", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
                        host.startActivity(intent);
                        return true;
                    }
                } else if (StringsKt.startsWith(url, "viber:", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip"));
                        host.startActivity(intent);
                        return true;
                    }
                }

                // Web links to t.me are also sent to an outside app instead of being loaded in the
                // WebView.
                if (StringsKt.startsWith(url, "https://t.me", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                        host.startActivity(intent);
                        return true;
                    }
                } else if (StringsKt.startsWith(url, "whatsapp:", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                        host.startActivity(intent);
                        return true;
                    }
                }

                if (StringsKt.startsWith(url, "line:", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android"));
                        host.startActivity(intent);
                        return true;
                    }
                }

                // Phone and mail links share one branch and are consumed whether or not the launch
                // succeeds.
                if (StringsKt.startsWith(url, "tel:", false) || StringsKt.startsWith(url, "mailto:", false)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        host.startActivity(intent);
                        return true;
                    } catch (Exception ex) {
                        return true;
                    }
                }

                // As in mode 1, this error page is swallowed so the WebView stays on its current
                // page.
                if (StringsKt.startsWith(url, "https://m.facebook.com/oauth/error", false)) {
                    return true;
                }

                // Unmatched URLs load inside the WebView.
                return false;
            }
            default: {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }
}
