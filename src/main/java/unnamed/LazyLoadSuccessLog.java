package unnamed;

import com.velrilio.csj.NativeAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The csj native adapter's lazy load-success log line (kind 1, the one kind created): the message
 * is built only when the logger asks for it.
 */
public final class LazyLoadSuccessLog implements LogFactory.ILazyValue<String> {
    public final Object value;
    public final int kind;

    public LazyLoadSuccessLog(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String get_2() {
        return NativeAdAdapter.loadSuccessLog(value);
    }
}
