package unnamed;

import com.velrilio.csj.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * Lazy log value: kind 0 is the show log of the adapter, every other kind its load log.
 */
public final class SplashAdLazyValue implements LogFactory.ILazyValue {
    public final SplashAdAdapter adapter;
    public final int kind;

    public SplashAdLazyValue(SplashAdAdapter splashAdAdapter, final int i) {
        this.kind = i;
        this.adapter = splashAdAdapter;
    }

    @Override
    public final Object get_2() {
        int i = this.kind;
        SplashAdAdapter splashAdAdapter = this.adapter;
        switch (i) {
            case 0:
                return SplashAdAdapter.showAdLog(splashAdAdapter);
            default:
                return SplashAdAdapter.loadAdLog(splashAdAdapter);
        }
    }
}
