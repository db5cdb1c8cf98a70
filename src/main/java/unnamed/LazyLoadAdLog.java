package unnamed;

import com.velrilio.csj.NativeAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The csj native adapter's lazy "loadAd" log line (kind 6, the one kind created): the message is
 * built only when the logger asks for it.
 */
public final class LazyLoadAdLog implements LogFactory.ILazyValue<String> {
    public final int subType;
    public final int adType;
    public final int kind;
    public final NativeAdAdapter adapter;

    public LazyLoadAdLog(int subType, int adType, int kind, NativeAdAdapter adapter) {
        this.subType = subType;
        this.adType = adType;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public String get_2() {
        return NativeAdAdapter.loadAdLog(adapter, subType, adType);
    }
}
