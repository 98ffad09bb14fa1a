// Stand-in for the sign-in SDK's service exception: the error a caller receives when the server
// answered the sign-in with a failure, carrying the request error it described.
package com.facebook;

public final class FacebookServiceException extends RuntimeException {
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
