/*
 * A lazy log value: the logger calls get_2 only when it writes the line, and get_2 then fetches
 * the adapter's start-success message.
 */
package unnamed;

import com.velrilio.gdt.AdapterProxy;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * gdt's SDK start success log line.
 */
public final class IndexedLogSupplier implements LogFactory.ILazyValue {
    public final int kind;

    public IndexedLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        return AdapterProxy.StartListener.startSuccessMessage();
    }
}
