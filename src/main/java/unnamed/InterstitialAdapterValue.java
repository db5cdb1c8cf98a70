/*
 * Log value that is computed only when get_2 is called. It passes the held ad adapter to one of
 * two static InterstitialAdAdapter helpers, chosen by type.
 */
package unnamed;

import com.velrilio.csj.InterstitialAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class InterstitialAdapterValue implements LogFactory.ILazyValue {
    public final int type;
    public final InterstitialAdAdapter adapter;

    public InterstitialAdapterValue(InterstitialAdAdapter interstitialAdAdapter, int i) {
        this.type = i;
        this.adapter = interstitialAdAdapter;
    }

    @Override
    public final Object get_2() {
        int i = this.type;
        InterstitialAdAdapter interstitialAdAdapter = this.adapter;
        // Type 0 calls x; every other type calls q. The result is recomputed on each call.
        switch (i) {
            case 0:
                return InterstitialAdAdapter.x(interstitialAdAdapter);
            default:
                return InterstitialAdAdapter.q(interstitialAdAdapter);
        }
    }
}
