package unnamed;

import com.velrilio.meishu.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The meishu splash adapter's request log line: kind 0 the show, any other kind the load.
 */
public final class AdapterLogSupplier implements LogFactory.ILazyValue {
    public final SplashAdAdapter adapter;
    public final int kind;

    public AdapterLogSupplier(SplashAdAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 0) {
            return SplashAdAdapter.showAdLogMessage(this.adapter);
        }
        return SplashAdAdapter.loadAdLogMessage(this.adapter);
    }
}
