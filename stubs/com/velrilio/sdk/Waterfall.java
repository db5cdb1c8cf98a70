// Stand-in for the ToBid mediation SDK's waterfall. There is no strategy server here, so one custom network serves
// every placement: its init adapter starts it at the SDK's start with the network's app id (custom_info), and each load
// creates the adapter class named for its ad kind, binds it to the ad's listener as a waterfall load and hands it the
// placement id as the network's slot id.
package com.velrilio.sdk;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomAdapterProxy;
import com.velrilio.sdk.custom.WMCustomBaseAdapter;

import java.util.Collections;
import java.util.Map;

public final class Waterfall {
    /** The network name the shown ads report. */
    public static final String NETWORK = "UMN";
    public static final String SPLASH = "com.zaltelio.network.custom.tobid.UMNCustomToBidSplashAdapter";
    public static final String REWARD = "com.zaltelio.network.custom.tobid.UMNCustomToBidRewardAdapter";
    public static final String NATIVE = "com.zaltelio.network.custom.tobid.UMNCustomToBidNativeAdapter";
    private static final String INIT_ADAPTER = "com.zaltelio.network.custom.tobid.UMNCustomToBidInitAdapter";
    private static final String CUSTOM_INFO = "{\"appId\":\"stand-in-umt-app\"}";

    private static WMCustomAdapterProxy network;

    private Waterfall() {
    }

    /** Starts the network once; its start is queued on the main looper ahead of any load. */
    static synchronized void startNetwork(Context context) {
        if (network != null) return;
        network = (WMCustomAdapterProxy) create(INIT_ADAPTER);
        network.initializeADN(context, Collections.singletonMap("custom_info", CUSTOM_INFO));
    }

    /** Tells the started network that the host changed its privacy switches. */
    static void notifyPrivacyStatusChange() {
        WMCustomAdapterProxy started = network;
        if (started != null) started.notifyPrivacyStatusChange();
    }

    /** Why a load can't start (the SDK not started, no placement id), or null when it can. */
    public static WindMillError loadError(String placementId) {
        if (!WindMillAd.sharedAds().isInit()) return new WindMillError(600100, "sdk not init");
        if (placementId == null || placementId.isEmpty()) return new WindMillError(600201, "placementId is empty");
        return null;
    }

    /** A new adapter of the named class, reporting to the listener. */
    @SuppressWarnings("unchecked")
    public static <T extends WMCustomBaseAdapter> T adapter(String className, Context context, WMCustomBaseAdapter.AdapterListener listener) {
        T adapter = (T) create(className);
        adapter.bind(context, 0, listener);
        return adapter;
    }

    /** A load's server extras: the placement id as the network's slot id. */
    public static Map<String, Object> serverExtra(String placementId) {
        return Collections.singletonMap("placementId", placementId);
    }

    /** The error the mediation reports for an adapter's error. */
    public static WindMillError error(Object adapterError) {
        WMAdapterError error = (WMAdapterError) adapterError;
        return new WindMillError(error.getErrorCode(), error.getMessage());
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no adapter " + className, e);
        }
    }
}
