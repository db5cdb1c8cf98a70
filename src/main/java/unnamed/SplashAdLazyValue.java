package unnamed;

import com.velrilio.csj.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * Lazy log value: kind 0 reads f of the adapter and every other kind reads g.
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
                return SplashAdAdapter.f(splashAdAdapter);
            default:
                return SplashAdAdapter.g(splashAdAdapter);
        }
    }
}
