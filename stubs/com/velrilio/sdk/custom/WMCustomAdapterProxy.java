// Stand-in for the ToBid mediation SDK's network-init proxy base: a network adapter starts its SDK here.
package com.velrilio.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {

    private WMCustomBaseAdapter.AdapterListener listener;

    public void bind(WMCustomBaseAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract String getNetworkSdkVersion();

    public int getAdapterSdkVersion() {
        return 0;
    }

    public int baseOnToBidCustomAdapterVersion() {
        return 0;
    }

    public void notifyPrivacyStatusChange() {
    }

    /** Reported before the network SDK starts, with whatever the adapter hands over (its builder, itself). */
    public void callInitBefore(Object initObject) {
        if (listener != null) listener.onAdapterEvent(null, "callInitBefore", initObject);
    }

    public void callInitSuccess() {
        if (listener != null) listener.onAdapterEvent(null, "callInitSuccess");
    }

    public void callInitFail(int code, String message) {
        if (listener != null) listener.onAdapterEvent(null, "callInitFail", code, message);
    }
}
