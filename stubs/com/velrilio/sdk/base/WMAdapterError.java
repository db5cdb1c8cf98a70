// Stand-in for the ToBid mediation SDK's adapter error: a code and message, with the network's own code and message.
package com.velrilio.sdk.base;

public class WMAdapterError {
    private final int errorCode;
    private final String message;
    private String thirdSDKErrorCode;
    private String thirdSDKErrorMessage;

    public WMAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public WMAdapterError(int errorCode, String thirdSDKErrorCode, String thirdSDKErrorMessage) {
        this(errorCode, thirdSDKErrorMessage);
        this.thirdSDKErrorCode = thirdSDKErrorCode;
        this.thirdSDKErrorMessage = thirdSDKErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getThirdSDKErrorCode() {
        return thirdSDKErrorCode;
    }

    public String getThirdSDKErrorMessage() {
        return thirdSDKErrorMessage;
    }

    @Override
    public String toString() {
        return "WMAdapterError{code=" + errorCode + ", message=" + message + ", thirdCode=" + thirdSDKErrorCode + "}";
    }
}
