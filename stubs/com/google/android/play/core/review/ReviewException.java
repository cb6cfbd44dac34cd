// Stand-in for the Play in-app review library (no store service here): a review error.
package com.google.android.play.core.review;

public final class ReviewException extends Exception {
    /**
     * The code lives only in the message, unlike the library's getErrorCode().
     */
    public ReviewException(int errorCode) {
        super("Review error code " + errorCode);
    }
}
