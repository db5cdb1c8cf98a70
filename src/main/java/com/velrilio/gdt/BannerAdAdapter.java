package com.velrilio.gdt;

/**
 * The gdt banner adapter's log lines, as WindowInsetsHandler asks for them.
 */
public final class BannerAdAdapter {
    private BannerAdAdapter() {
    }

    public static String p() {
        return "onADExposure";
    }

    public static String r() {
        return "onADClicked";
    }
}
