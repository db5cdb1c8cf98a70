package com.obbezo.devicehelper.honor.oaid;

import android.os.IInterface;

/**
 * The callbacks the Honor OAID service answers through.
 */
public final class OaidCallbacks {
    private OaidCallbacks() {
    }

    /** The binder handed to the service with a request; its answer comes back through it. */
    public interface OaidCallback extends IInterface {
    }
}
