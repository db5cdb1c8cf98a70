// Stand-in for the Meishu ad SDK's error (code and message).
package com.meishu.sdk.core.utils;

public final class AdErrorInfo {
    private final int code;
    private final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdErrorInfo{" + code + ": " + message + "}";
    }
}
