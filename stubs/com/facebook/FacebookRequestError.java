// Stand-in for the sign-in SDK's request error: the code, type and message a failed sign-in
// redirect carried. A code of -1 means the redirect gave none.
package com.facebook;

public final class FacebookRequestError {
    public final int errorCode;
    public final String errorType;
    public final String errorMessage;

    public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }
}
