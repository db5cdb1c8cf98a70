package com.velrilio.sdk.base;

/**
 * An SDK error: its code and message, plus the channel's own code (extra) and the SDK's internal
 * code and text. The constants are templates; {@link #copy()} gives one to fill in.
 */
public final class TBError {
    public static final TBError ERROR_TOBID_INIT = new TBError(600100, "SDK init failed");
    public static final TBError ERROR_ADN_INIT = new TBError(600101, "ADN init failed");
    public static final TBError ERROR_ADN_LOAD = new TBError(600102, "ADN load failed");
    public static final TBError ERROR_ADN_SHOW = new TBError(600103, "ADN show failed");
    public static final TBError ERROR_ADN_NOT_READY = new TBError(600104, "ADN ad not ready");
    public static final TBError ERROR_SHOW_REPEAT = new TBError(600105, "ad shown repeatedly");

    private final int errorCode;
    private String message;
    private String extraErrorCode;
    private int internalCode;
    private String internalMsg;

    public TBError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public TBError copy() {
        TBError copy = new TBError(errorCode, message);
        copy.extraErrorCode = extraErrorCode;
        copy.internalCode = internalCode;
        copy.internalMsg = internalMsg;
        return copy;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtraErrorCode() {
        return extraErrorCode;
    }

    public void setExtraErrorCode(String extraErrorCode) {
        this.extraErrorCode = extraErrorCode;
    }

    public int getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(int internalCode) {
        this.internalCode = internalCode;
    }

    public String getInternalMsg() {
        return internalMsg;
    }

    public void setInternalMsg(String internalMsg) {
        this.internalMsg = internalMsg;
    }

    @Override
    public String toString() {
        return "TBError{errorCode=" + errorCode + ", message='" + message + "', extraErrorCode='" + extraErrorCode
                + "', internalCode=" + internalCode + ", internalMsg='" + internalMsg + "'}";
    }
}
