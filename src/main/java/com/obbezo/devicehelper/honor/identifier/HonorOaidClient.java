package com.obbezo.devicehelper.honor.identifier;

import android.content.Context;

/**
 * Client of the Honor advertising-id system service. This host has no such service (it is a
 * device's), so it reports no support and no id.
 */
public final class HonorOaidClient {
    private final Context context;

    public HonorOaidClient(Context context) {
        this.context = context;
    }

    /** Whether the device's Honor id service can be asked; never here. */
    public boolean checkSupport(Context context) {
        return false;
    }

    /** The id the service gives; none here. */
    public AdvertisingIdProvider.OaidInfo fetchOaid() {
        return null;
    }
}
