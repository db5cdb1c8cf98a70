/*
 * Extends the common DeviceContext, always reporting itself as not enabled. Its read and is
 * methods pass straight through to the superclass getters for identifiers, carrier, location and
 * custom-value flags. PluginUpdater.setDeviceContext creates one when the host supplies no
 * DeviceContext of its own.
 */
package com.velrilio.sdk.host.internal;

import android.location.Location;

import com.obbezo.sdk.common.mta.DeviceContext;

public class HostDeviceContext extends DeviceContext {

    public final PluginUpdater updater;

    public HostDeviceContext(PluginUpdater updater) {
        this.updater = updater;
    }


    /**
     * Fixed at false whatever the updater or device state.
     */
    public boolean isEnabled() {
        return false;
    }

    public String readAndroidId() {
        return super.getAndroidId();
    }

    public String readCarrier() {
        return super.getCarrier();
    }

    public String readCarrierName() {
        return super.getCarrierName();
    }

    public Location readLocation() {
        return super.getLocation();
    }

    public String readOaid() {
        return super.getOaid();
    }

    public boolean isAndroidIdCustom() {
        return super.isCustomAndroidId();
    }

    public boolean isOaidCustom() {
        return super.isCustomOaId();
    }

    public boolean isOperatorCodeCustom() {
        return super.isCustomOperatorCode();
    }

    public boolean isOperatorNameCustom() {
        return super.isCustomOperatorName();
    }
}
