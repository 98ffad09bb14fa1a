package app.loginweb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.OperationCanceledException;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import com.facebook.FacebookDialogException;
import com.facebook.FacebookServiceException;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebLoginDialogTest {
    static final String PAGE = "https://id.test/";
    final ArrayList<Object> got = new ArrayList<>();
    WebLoginDialog d;
    WebViewClient c;

    void open(boolean skip) {
        d = new WebLoginDialog(Robolectric.setupActivity(Activity.class), PAGE, "app://ok", (v, e) -> got.add(e == null ? v : e));
        d.skipProgress = skip;
        d.show();
        c = shadowOf(d.webView).getWebViewClient();
    }

    @Test
    public void redirectCompletesOnce() {
        open(false);
        assertEquals(PAGE, shadowOf(d.webView).getLastLoadedUrl());
        c.onPageStarted(d.webView, PAGE, null);
        assertTrue(d.progressDialog.isShowing());
        c.onPageFinished(d.webView, PAGE);
        assertTrue(d.pageLoaded && d.contentView.isShown() && !d.progressDialog.isShowing());
        assertTrue(c.shouldOverrideUrlLoading(d.webView, "app://ok?state=s#access_token=t+x%21"));
        c.shouldOverrideUrlLoading(d.webView, "app://ok?state=again");
        Bundle v = (Bundle) got.get(0);
        assertEquals("s t x! 1", v.getString("state") + " " + v.getString("access_token") + " " + got.size());
        assertFalse(d.isShowing());
        open(true);
        c.onPageStarted(d.webView, PAGE, null);
        assertFalse(d.progressDialog.isShowing());
    }

    @Test
    public void errorsAndCancels() {
        for (String u : new String[] {"?error=x&error_msg=Bad&error_code=190", "#error_description=Gone",
                "?error_code=7", "?error=access_denied", "?error_code=4201", "fbconnect://cancel"}) {
            open(false);
            assertTrue(c.shouldOverrideUrlLoading(d.webView, u.contains(":") ? u : "app://ok" + u) && !d.isShowing());
        }
        open(false);
        d.onBackPressed();
        open(false);
        c.onReceivedError(d.webView, -2, "dns", PAGE);
        open(false);
        c.onReceivedSslError(d.webView, new SslErrorHandler(), null);
        FacebookServiceException e = (FacebookServiceException) got.get(0);
        assertEquals("x Bad 190", e.requestError.errorType + " " + e.getMessage() + " " + e.requestError.errorCode);
        assertEquals("Gone 7", ((FacebookServiceException) got.get(1)).getMessage() + " " + ((FacebookServiceException) got.get(2)).requestError.errorCode);
        for (int i = 3; i < 7; i++) assertTrue(got.get(i) instanceof OperationCanceledException);
        assertEquals("-2 -11", ((FacebookDialogException) got.get(7)).errorCode + " " + ((FacebookDialogException) got.get(8)).errorCode);
    }
}
