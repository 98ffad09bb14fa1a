// Stand-in for the sign-in SDK's service exception: the error a caller receives when the server
// answered the sign-in with a failure, carrying the request error it described.
package com.facebook;

public final class wJxyOkguvJd_2 extends RuntimeException {
    public final ZaMnRMmAqrp_2 requestError;

    public wJxyOkguvJd_2(ZaMnRMmAqrp_2 requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
