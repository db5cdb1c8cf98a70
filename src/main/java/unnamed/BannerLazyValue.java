/*
 * Deferred producer of a banner ad value: it keeps an adapter plus a width and height, and get_2
 * forwards them to a static helper chosen by type.
 */
package unnamed;

import com.velrilio.csj.BannerAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomBannerAdapter;

public final class BannerLazyValue implements LogFactory.ILazyValue {
    public final int type;
    public final WMCustomBannerAdapter adapter;
    public final float width;
    public final float height;

    public BannerLazyValue(WMCustomBannerAdapter adapter, float width, float height, int type) {
        this.type = type;
        this.adapter = adapter;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object get_2() {
        // Type 0 casts the adapter to the csj BannerAdAdapter and every other value to the gromore
        // one, so an adapter of the other kind throws ClassCastException here.
        switch (this.type) {
            case 0:
                return BannerAdAdapter.e((BannerAdAdapter) this.adapter, this.width, this.height);
            default:
                return com.velrilio.gromore.BannerAdAdapter.g((com.velrilio.gromore.BannerAdAdapter) this.adapter, this.width, this.height);
        }
    }
}
