package com.ft.sdk.garble.bean;

import java.util.Locale;

/**
 * The status tag of a log line.
 */
public enum Status {
    WARNING,
    ERROR,
    CRITICAL;

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
