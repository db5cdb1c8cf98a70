/*
 * Supplies a lazily computed value: get_2 passes the stored view, placement id and ad size to a
 * static method on one of two BannerAdAdapter classes, chosen by mode.
 */
package unnamed;

import android.view.View;

import com.velrilio.csj.BannerAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class BannerLazyValue2 implements LogFactory.ILazyValue {

    public final int mode;
    public final View view;
    public final String placementId;
    public final int adSize;

    /**
     * The mode is the last constructor argument, after view, placement id and ad size.
     */
    public BannerLazyValue2(View view, String str, int i, int i2) {
        this.mode = i2;
        this.view = view;
        this.placementId = str;
        this.adSize = i;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public final Object get_2() {
        // Mode 0 calls h on the imported adapter; any other mode calls k on the adapter from the
        // other package.
        switch (this.mode) {
            case 0:
                String str = this.placementId;
                int i = this.adSize;
                return BannerAdAdapter.h(this.view, str, i);
            default:
                String str2 = this.placementId;
                int i2 = this.adSize;
                return com.velrilio.gromore.BannerAdAdapter.k(this.view, str2, i2);
        }
    }
}
