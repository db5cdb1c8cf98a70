// Stand-in for the UBiX (UMT) ad SDK's error codes of a network's load, render and init.
package com.lantedex.constant;

public enum ErrorConstant {
    ADN_LOAD_FAIL(500050, "adn load fail"),
    ADN_LOAD_CACHE_FAIL(500051, "adn cache fail"),
    ADN_EXCEPTION_FAIL(500052, "adn exception: "),
    ADN_RENDER_TYPE_ERROR(500053, "adn render type error"),
    ADN_RENDER_TYPE_INVALID(500054, "adn render type invalid"),
    ADN_MAPPING_MATERIAL_INVALID(500055, "adn mapping material invalid"),
    VIDEO_ERROR(500056, "video play error"),
    ADN_INIT_TIMEOUT(500057, "adn init timeout");

    private final int code;
    private final String msg;

    ErrorConstant(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getCodeString() {
        return String.valueOf(code);
    }

    public String getMsg() {
        return msg;
    }
}
