// Stand-in for the sign-in SDK's dialog exception: the page of a sign-in dialog failed to load.
// The code is the WebView's error code (-11 for a refused certificate).
package com.facebook;

public final class FacebookDialogException extends RuntimeException {
    public final int errorCode;
    public final String failingUrl;

    public FacebookDialogException(int errorCode, String description, String failingUrl) {
        super(description);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }
}
