/*
 * Decides how ANRs are detected from the API level. From API 30 historical ANR records are used;
 * below it, native detection runs only when requested.
 */
package com.ft.sdk;

final class ANRStrategy {

    private static final int HISTORICAL_ANR_MIN_API = 30;

    private ANRStrategy() {
    }

    public static boolean shouldEnableNativeAnr(boolean userRequestedANR, int apiLevel) {
        return userRequestedANR && !shouldUseHistoricalAnr(apiLevel);
    }

    public static boolean shouldUseHistoricalAnr(int apiLevel) {
        return apiLevel >= HISTORICAL_ANR_MIN_API;
    }
}
