package com.velrilio.gdt;

/**
 * The GDT splash adapter's log lines, which the lazy log values in unnamed (AdAdapterSupplier) build.
 */
public class SplashAdAdapter {

    public static String l() {
        return "onADClicked";
    }

    public static String m() {
        return "onADDismissed";
    }

    public static String n() {
        return "onADExposure";
    }

    public static String o() {
        return "onADLoaded";
    }

    public static String p() {
        return "onADPresent";
    }

    public static String t() {
        return "destroyAd";
    }
}
