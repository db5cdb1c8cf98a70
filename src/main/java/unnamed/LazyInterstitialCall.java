/*
 * Holds a deferred call on an interstitial adapter as the logger's lazy value: get_2 passes the
 * stored error to the adapter's a method in mode 0 and to b otherwise.
 */
package unnamed;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomInterstitialAdapter;

public final class LazyInterstitialCall implements LogFactory.ILazyValue {
    public final int mode;

    public final WMCustomInterstitialAdapter adapter;
    public final WMAdapterError error;

    public LazyInterstitialCall(WMCustomInterstitialAdapter wMCustomInterstitialAdapter, WMAdapterError wMAdapterError, int i) {
        this.mode = i;
        this.adapter = wMCustomInterstitialAdapter;
        this.error = wMAdapterError;
    }

    @Override
    public final Object get_2() {
        int i = this.mode;
        WMAdapterError wMAdapterError = this.error;
        WMCustomInterstitialAdapter wMCustomInterstitialAdapter = this.adapter;
        // Only mode 0 is tested, and every other value calls b. Nothing is cached, so each get_2
        // call reaches the adapter again.
        switch (i) {
            case 0:
                return wMCustomInterstitialAdapter.a(wMAdapterError);
            default:
                return wMCustomInterstitialAdapter.b(wMAdapterError);
        }
    }
}
