/*
 * Wraps an ad list with a numeric selector so the list is handed to one of several ad-network
 * helper methods only when the value is requested. get_2 switches on kind to pick the static
 * method that receives the list. onAddExtra passes the same list and a caller-supplied object to
 * another helper. Both methods read only the two final fields set in the constructor.
 */
package unnamed;

import com.sigmob.sdk.nativead.y;
import com.velrilio.csj.CsjNativeAdDrawExpress;
import com.velrilio.csj.CsjNativeAdDrawUnified;
import com.velrilio.csj.CsjNativeAdNormalExpress;
import com.velrilio.csj.CsjNativeAdNormalUnified;
import com.velrilio.gdt.GdtNativeAdExpress;
import com.velrilio.gdt.GdtNativeAdUnified;
import com.velrilio.gromore.BannerAdAdapter;
import com.velrilio.gromore.GroNativeAdNormalAd;
import com.velrilio.gromore.GroNativeDrawExpressAd;
import com.velrilio.meishu.MsNativeAdExpress;
import com.velrilio.sdk.common.logger.LogFactory;

import java.util.List;

public final class LazyAdListValue implements LogFactory.ILazyValue, com.sigmob.sdk.base.common.ad.a_2 {
    /**
     * Selects the helper used in get_2: 0 through 9 map to specific methods, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    public final List adList;

    public LazyAdListValue(List list, int i) {
        this.kind = i;
        this.adList = list;
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public Object get_2() {
        List list = adList;

        switch (kind) {
            case 0:
                return BannerAdAdapter.j(list);
            case 1:
                return com.velrilio.csj.BannerAdAdapter.g(list);
            case 2:
                return CsjNativeAdDrawExpress.a(list);
            case 3:
                return CsjNativeAdDrawUnified.a(list);
            case 4:
                return CsjNativeAdNormalExpress.a(list);
            case 5:
                return CsjNativeAdNormalUnified.b(list);
            case 6:
                return GdtNativeAdExpress.c(list);
            case 7:
                return GdtNativeAdUnified.b(list);
            case 8:
                return GroNativeAdNormalAd.a(list);
            case 9:
                return GroNativeDrawExpressAd.b(list);
            default:
                return MsNativeAdExpress.b(list);
        }
    }

    @Override // com.sigmob.sdk.base.common.ad.a_2
    public void onAddExtra(Object param) {
        y.c(this.adList, param);
    }
}
