package unnamed;

import com.velrilio.meishu.NativeAdAdapter;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

/**
 * Builds an adapter-specific log text from an error only when the logger asks for it.
 */
public final class AdapterErrorLogValue implements LogFactory.ILazyValue {
    public final WMAdapterError error;
    public final int caseIndex;

    public AdapterErrorLogValue(WMAdapterError error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = error;
    }

    @Override
    public final Object get_2() {
        // caseIndex 0 to 4 picks a specific adapter, and any other value uses
        // WMCustomNativeAdDataEvent.b.
        switch (caseIndex) {
            default:
                return WMCustomNativeAdDataEvent.b(error);
            case 4:
                return WMCustomNativeAdDataEvent.a(error);
            case 3:
                return com.velrilio.gdt.NativeAdAdapter.e(error);
            case 2:
                return com.velrilio.gromore.NativeAdAdapter.d(error);
            case 1:
                return com.velrilio.csj.NativeAdAdapter.c(error);
            case 0:
                return NativeAdAdapter.d(error);
        }
    }
}
