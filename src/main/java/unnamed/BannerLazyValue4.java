/*
 * Defers building a logged value until the logger asks for it; get_2 makes one of two calls on the
 * stored banner adapter and error, chosen by the variant fixed at construction.
 */
package unnamed;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

public final class BannerLazyValue4 implements LogFactory.ILazyValue {
    public final int variant;
    public final WMCustomBannerAdapter adapter;
    public final WMAdapterError error;

    public BannerLazyValue4(WMCustomBannerAdapter wMCustomBannerAdapter, WMAdapterError wMAdapterError, int i) {
        this.variant = i;
        this.adapter = wMCustomBannerAdapter;
        this.error = wMAdapterError;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Variant 0 calls the adapter's instance method, and every other value, not just 1, takes
        // the static path.
        switch (this.variant) {
            case 0:
                return this.adapter.a(this.error);
            default:
                return WMCustomBannerAdapter.c(this.adapter, this.error);
        }
    }
}
