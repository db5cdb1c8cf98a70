/*
 * Lazily produces a value from a view and an x/y coordinate pair, using id to choose among three
 * helpers at the moment get_2 is called.
 */
package unnamed;

import android.view.View;

import com.velrilio.gromore.BannerAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

public final class BannerViewValueSupplier implements LogFactory.ILazyValue {
    public final int id;

    public final float x;

    public final float y;
    public final View view;

    public BannerViewValueSupplier(int i, View view, float f, float f2) {
        this.id = i;
        this.view = view;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final Object get_2() {
        // Id 0 uses the gromore BannerAdAdapter, id 1 the csj BannerAdAdapter, and any other id
        // the custom native data event. The view and both coordinates are passed through
        // unchanged.
        return id != 0 ? id != 1 ? WMCustomNativeAdDataEvent.a(this.view, this.x, this.y) : com.velrilio.csj.BannerAdAdapter.i(this.view, this.x, this.y) : BannerAdAdapter.i(this.view, this.x, this.y);
    }
}
