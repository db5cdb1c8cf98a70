package unnamed;

import com.velrilio.gdt.AdapterProxy;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * A fixed gdt log line, picked by kind: 7 the missing native ad data, any other kind the init start.
 */
public final class StringLogSupplier implements LogFactory.ILazyValue {
    public final int kind;

    public StringLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 7) {
            return AdapterProxy.nullNativeDataMessage();
        }
        return AdapterProxy.initStartMessage();
    }
}
