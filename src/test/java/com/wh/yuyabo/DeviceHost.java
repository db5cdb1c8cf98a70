package com.wh.yuyabo;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Test support: what a device gives the program that Robolectric doesn't: the manifest's providers (WorkManager's
 * start through androidx.startup) and a connected network (the host's default one has no internet capability).
 */
public final class DeviceHost {
    private DeviceHost() {
    }

    public static void prepare() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.wh.yuyabo.androidx-startup");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * Tells the network callbacks the program registered of the connected network: a device does so when a
     * default-network callback is registered; Robolectric when the default network turns active.
     */
    public static void announceNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCallbacksEnabled(true);
        shadowOf(connectivity).setDefaultNetworkActive(true);
    }
}
