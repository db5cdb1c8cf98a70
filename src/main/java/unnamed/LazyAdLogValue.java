package unnamed;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserBridge;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.velrilio.csj.InterstitialAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.host.internal.PointHelper;

import java.util.Map;

/**
 * One class serves three callback interfaces, and kind picks the target. get() handles kinds 0 to
 * 3 and get_2() kind 13. Any other kind falls through to each method's final return.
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
            // Kinds 5-12 and 14-17 and the final return: the gromore, csj and sigmob banner, native,
            // interstitial and reward adapters' own log lambdas, left out: no project file creates them.
            case 13: {
                return InterstitialAdAdapter.A(this.id, this.key);
            }
        }
        throw new IllegalStateException("LazyAdLogValue kind " + this.kind);
    }

    // The ToBid host's own extra lambda (host.internal.e.a_2), left out: no project file creates it.
    @Override
    public Map getExtra() {
        throw new IllegalStateException("LazyAdLogValue kind " + this.kind);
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
