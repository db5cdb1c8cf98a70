package unnamed;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;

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
        // caseIndex 1 (csj's load failure) picks its adapter's text; 0 and 2 to 4 and the default
        // (WMCustomNativeAdDataEvent) are the adapters' own log lambdas, left out: no project file creates them.
        switch (caseIndex) {
            case 1:
                return com.velrilio.csj.NativeAdAdapter.failToLoadLog(error);
            default:
                throw new UnsupportedOperationException("case " + caseIndex);
        }
    }
}
