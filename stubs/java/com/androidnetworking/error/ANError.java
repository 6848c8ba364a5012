// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking, not served): the error a
// failed download reports, with its HTTP code and detail.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
