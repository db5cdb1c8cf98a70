// Stand-in for the ToBid SDK's argument checks: the log lines of failed checks.
package com.velrilio.sdk.common.util;

import java.util.IllegalFormatException;

public final class Preconditions {
    private Preconditions() {
    }

    public static String a(String name) {
        return "checkNotNull failed: " + name;
    }

    public static String b(String name) {
        return "checkArgument failed: " + name;
    }

    public static String c(String name) {
        return "checkState failed: " + name;
    }

    public static String d(String name) {
        return "checkUiThread failed: " + name;
    }

    public static String a(IllegalFormatException e) {
        return "format error: " + e.getMessage();
    }
}
