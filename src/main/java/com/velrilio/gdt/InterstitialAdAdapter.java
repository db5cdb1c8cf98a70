package com.velrilio.gdt;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * The gdt interstitial adapter's log lines and its download confirmation, as the lazy log values
 * (ProviderDispatcher, LazyAdAdapterFactory, InterstitialAdConfirmListener) ask for them.
 */
public final class InterstitialAdAdapter {
    public String placementId;

    public static String w(InterstitialAdAdapter adapter) {
        return "loadAd: " + adapter.placementId;
    }

    public static String v(InterstitialAdAdapter adapter) {
        return "showAd: " + adapter.placementId;
    }

    /** The download confirmation goes through the shared GDT dialog listener. */
    public static void u(InterstitialAdAdapter adapter, Activity activity, int flags, String infoUrl, DownloadConfirmCallBack callBack) {
        AdapterProxy.DOWNLOAD_CONFIRM_LISTENER.onDownloadConfirm(activity, flags, infoUrl, callBack);
    }

    public static String p(Activity activity) {
        return "onCreate: " + activity;
    }

    public static String n() {
        return "onADReceive";
    }

    public static String y() {
        return "onVideoCached";
    }

    public static String l() {
        return "onADOpened";
    }

    public static String q() {
        return "onADExposure";
    }

    public static String t() {
        return "onADClicked";
    }

    public static String s() {
        return "onADClosed";
    }
}
