// Stand-in for com.google.android.ump.FormError (Google User Messaging Platform, not served).
package com.google.android.ump;

public class FormError {
    public static final int ERROR_CODE_INTERNET_ERROR = 2;
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
