// Stand-in for the ToBid mediation SDK's error table: shared templates that adapters copy and annotate; each is a WindMillError.
package com.velrilio.sdk.base;

import com.velrilio.sdk.WindMillError;

public class TBError extends WindMillError {
    public static final TBError ERROR_TOBID_INIT = new TBError(600100, "sdk init error");
    public static final TBError ERROR_ADN_INIT = new TBError(600101, "adn init error");
    public static final TBError ERROR_ADN_LOAD = new TBError(600102, "adn load error");
    public static final TBError ERROR_ADN_NOT_READY = new TBError(600103, "adn ad not ready");
    public static final TBError ERROR_ADN_SHOW = new TBError(600104, "adn show error");
    public static final TBError ERROR_SHOW_REPEAT = new TBError(600105, "ad shown already");

    private final int errorCode;
    private String message;
    private int internalCode;
    private String internalMsg;

    public TBError(int errorCode, String message) {
        super(errorCode, message);
        this.errorCode = errorCode;
        this.message = message;
    }

    public TBError copy() {
        TBError copy = new TBError(errorCode, message);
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

    /** The internal code as the extra code that errors carry ("" when none was set). */
    public String getExtraErrorCode() {
        return internalCode == 0 ? "" : String.valueOf(internalCode);
    }

    @Override
    public String toString() {
        return "TBError{code=" + errorCode + ", message=" + message + ", internalCode=" + internalCode + "}";
    }
}
