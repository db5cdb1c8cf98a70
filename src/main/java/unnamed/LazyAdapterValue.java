/*
 * Log value that builds adapter init-config text only when get_2 is called. adapterType 0 uses the
 * first AdapterProxy and any other value the one in the csj package; both receive enabled, mode
 * and debug.
 */
package unnamed;

import com.velrilio.gromore.AdapterProxy;
import com.velrilio.sdk.common.logger.LogFactory;

public final class LazyAdapterValue implements LogFactory.ILazyValue {
    public final int adapterType;
    public final boolean enabled;
    public final int mode;
    public final boolean debug;

    public LazyAdapterValue(int mode, int adapterType, boolean enabled, boolean debug) {
        this.adapterType = adapterType;
        this.enabled = enabled;
        this.mode = mode;
        this.debug = debug;
    }

    @Override
    public final Object get_2() {
        switch (adapterType) {
            case 0:
                return AdapterProxy.initConfigLogText(enabled, mode, debug);
            default:
                return com.velrilio.csj.AdapterProxy.initConfigLogText(enabled, mode, debug);
        }
    }
}
