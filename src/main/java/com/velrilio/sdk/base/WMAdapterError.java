package com.velrilio.sdk.base;

/** An error a network adapter reports: the SDK code, the network's own code, and the message. */
public class WMAdapterError {
    private final int errorCode;
    private final String extraErrorCode;
    private final String message;

    public WMAdapterError(int errorCode, String message) {
        this(errorCode, null, message);
    }

    public WMAdapterError(int errorCode, String extraErrorCode, String message) {
        this.errorCode = errorCode;
        this.extraErrorCode = extraErrorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtraErrorCode() {
        return extraErrorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WMAdapterError{errorCode=" + errorCode + ", extraErrorCode='" + extraErrorCode + "', message='"
                + message + "'}";
    }
}
