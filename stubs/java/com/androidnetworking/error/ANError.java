// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking, not served): the error a
// failed download reports, with its detail.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(int errorCode, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
    }
}
