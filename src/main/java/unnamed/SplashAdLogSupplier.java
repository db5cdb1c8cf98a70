package unnamed;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.velrilio.meishu.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The meishu splash adapter's log line for one splash event, picked by kind: 0 ready, 1 skip,
 * 2 time over, any other kind present.
 */
public final class SplashAdLogSupplier implements LogFactory.ILazyValue {
    public final ISplashAd splashAd;
    public final int kind;

    public SplashAdLogSupplier(ISplashAd splashAd, int kind) {
        this.splashAd = splashAd;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        switch (this.kind) {
            case 0:
                return SplashAdAdapter.readyLogMessage(this.splashAd);
            case 1:
                return SplashAdAdapter.skipLogMessage(this.splashAd);
            case 2:
                return SplashAdAdapter.timeOverLogMessage(this.splashAd);
            default:
                return SplashAdAdapter.presentLogMessage(this.splashAd);
        }
    }
}
