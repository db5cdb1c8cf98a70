package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.velrilio.csj.CsjNativeAdDrawExpress;
import com.velrilio.csj.CsjNativeAdDrawUnified;
import com.velrilio.csj.CsjNativeAdNormalExpress;
import com.velrilio.csj.CsjNativeAdNormalUnified;
import com.velrilio.csj.InterstitialAdAdapter;
import com.velrilio.csj.RewardAdAdapter;
import com.velrilio.gromore.BannerAdAdapter;
import com.velrilio.gromore.GroNativeAdNormalAd;
import com.velrilio.gromore.GroNativeDrawExpressAd;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;
import com.velrilio.sigmob.NativeAdAdapter;

import java.util.Map;

/**
 * One class serves three callback interfaces, and kind picks the target. get() handles kinds 0 to
 * 3 and get_2() handles kinds 5 to 17. Any other kind falls through to each method's final return.
 * getExtra ignores kind.
 */
public final class LazyAdLogValue implements AVMDLLog.LogMessageSupplier, LogFactory.ILazyValue, PointHelper.ExtraListener {
    public final int kind;

    public final int id;

    public final String key;

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public LazyAdLogValue(int id, String key, int kind) {
        this.kind = kind;
        this.id = id;
        this.key = key;
    }

    public LazyAdLogValue(String key, int id, int kind) {
        this.kind = kind;
        this.key = key;
        this.id = id;
    }

    @Override
    public Object get_2() {
        switch(this.kind) {
            case 5: {
                return BannerAdAdapter.e(this.id, this.key);
            }
            case 6: {
                return com.velrilio.csj.BannerAdAdapter.j(this.id, this.key);
            }
            case 11: {
                return GroNativeAdNormalAd.c(this.id, this.key);
            }
            case 12: {
                return GroNativeDrawExpressAd.c(this.id, this.key);
            }
            case 9: {
                return CsjNativeAdNormalExpress.b(this.id, this.key);
            }
            case 10: {
                return CsjNativeAdNormalUnified.a(this.id, this.key);
            }
            case 7: {
                return CsjNativeAdDrawExpress.c(this.id, this.key);
            }
            case 8: {
                return CsjNativeAdDrawUnified.b(this.id, this.key);
            }
            case 13: {
                return InterstitialAdAdapter.A(this.id, this.key);
            }
            case 14: {
                return com.velrilio.gromore.InterstitialAdAdapter.t(this.id, this.key);
            }
            case 15: {
                return com.velrilio.sigmob.InterstitialAdAdapter.h(this.id, this.key);
            }
            case 16: {
                // This call takes key before id, unlike every other call here.
                return NativeAdAdapter.a(this.key, this.id);
            }
            case 17: {
                return RewardAdAdapter.y(this.id, this.key);
            }
        }
        // Kinds not listed above, including 0 to 4 and anything above 17, end up here.
        return com.velrilio.gromore.RewardAdAdapter.x(this.id, this.key);
    }

    @Override
    public Map getExtra() {
        return com.velrilio.sdk.host.internal.e.a_2.a(this.id, this.key);
    }

    @Override
    public String get() {
        switch(this.kind) {
            case 0: {
                return AVMDLDNSParser.k(this.id, this.key);
            }
            case 1: {
                return AVMDLDNSParserBridge.h(this.id, this.key);
            }
            case 2: {
                return AVMDLHostProcessor.s(this.id, this.key);
            }
            case 3: {
                return AVMDLHostProcessor.g(this.id, this.key);
            }
        }
        // Kind 4 and any value outside 0 to 3 end up here.
        return AVMDLHostProcessor.k(this.id, this.key);
    }
}
