package com.ft.sdk.garble.bean;

import java.util.Locale;

/**
 * The error_type tag of an error event.
 */
public enum ErrorType {
    JAVA_CRASH,
    ANR_ERROR;

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
