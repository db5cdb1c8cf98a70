/*
 * Each of the four permission checks asks the proxy for the WindMill custom controller at the
 * moment Sigmob calls it. If a controller exists, its answer is used; if not, the
 * WindCustomController default applies.
 */
package com.velrilio.sigmob;

import com.sigmob.windad.WindCustomController;
import com.velrilio.sdk.WMCustomController;

/**
 * Hands the app's privacy choices (the WindMill custom controller) to the Sigmob SDK. Without a
 * controller the SDK keeps its defaults.
 */
public final class CustomControllerBridge extends WindCustomController {
    public final AdapterProxy proxy;

    public CustomControllerBridge(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public boolean isCanUseLocation() {
        // The controller is fetched on every call, so a controller set after this bridge was
        // created still takes effect.
        WMCustomController c = AdapterProxy.getCustomController(proxy);
        return c != null ? c.isCanUseLocation() : super.isCanUseLocation();
    }

    @Override
    public boolean isCanUsePhoneState() {
        // The same fallback rule applies to phone-state access.
        WMCustomController c = AdapterProxy.getCustomController(proxy);
        return c != null ? c.isCanUsePhoneState() : super.isCanUsePhoneState();
    }

    @Override
    public boolean isCanUseAndroidId() {
        WMCustomController c = AdapterProxy.getCustomController(proxy);
        return c != null ? c.isCanUseAndroidId() : super.isCanUseAndroidId();
    }

    @Override
    public boolean isCanUseAppList() {
        // The same fallback rule applies to reading the app list.
        WMCustomController c = AdapterProxy.getCustomController(proxy);
        return c != null ? c.isCanUseAppList() : super.isCanUseAppList();
    }
}
