/*
 * Holds a splash adapter, an adapter error and a kind, and computes a value from them only when
 * get_2 is called, as LogFactory's lazy-value interface allows.
 */
package unnamed;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;

public final class SplashLazyValue implements LogFactory.ILazyValue {
    public final int kind;
    public final WMCustomSplashAdapter adapter;
    public final WMAdapterError error;

    public SplashLazyValue(WMCustomSplashAdapter adapter, WMAdapterError error, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public final Object get_2() {
        int kind = this.kind;
        WMAdapterError error = this.error;
        WMCustomSplashAdapter adapter = this.adapter;
        // Kind 0 calls the static c on the adapter class with the adapter and the error. Every
        // other kind calls the adapter's own b with the error.
        switch (kind) {
            case 0:
                return WMCustomSplashAdapter.c(adapter, error);
            default:
                return adapter.b(error);
        }
    }
}
