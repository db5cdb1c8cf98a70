/*
 * Lazy log value for an interstitial ad adapter: get_2 builds the log entry only when it is asked
 * for, choosing which one by index.
 */
package unnamed;

import com.velrilio.gromore.InterstitialAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class InterstitialLazyValue implements LogFactory.ILazyValue {
    public final int index;

    public final InterstitialAdAdapter adapter;

    public InterstitialLazyValue(InterstitialAdAdapter interstitialAdAdapter, int index) {
        this.index = index;
        this.adapter = interstitialAdAdapter;
    }

    @Override
    public final Object get_2() {
        // Index 0 yields the load log; every other index yields the show log.
        switch (index) {
            case 0:
                return adapter.buildLoadAdLog();
            default:
                return adapter.buildShowAdLog();
        }
    }
}
