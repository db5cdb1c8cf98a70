/*
 * Supplies a value on demand by calling one of the wrapped banner adapter's methods, chosen by
 * mode when get_2 runs rather than when the object is built. Nothing is cached, so each call goes
 * to the adapter again.
 */
package unnamed;

import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

public final class BannerLazyValue3 implements LogFactory.ILazyValue {
    public final int mode;
    public final WMCustomBannerAdapter adapter;

    public BannerLazyValue3(WMCustomBannerAdapter adapter, int i) {
        this.mode = i;
        this.adapter = adapter;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        WMCustomBannerAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                return adapter.c();
            case 1:
                return adapter.b();
            case 2:
                return WMCustomBannerAdapter.b(adapter);
            // Any mode other than 0, 1 or 2 ends up here, so an out-of-range mode calls a()
            // instead of failing.
            default:
                return adapter.a();
        }
    }
}
