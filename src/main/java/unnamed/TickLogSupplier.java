/*
 * Defers the splash countdown tick's log text until the logger asks for it.
 */
package unnamed;

import com.velrilio.meishu.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The meishu splash adapter's countdown tick log line.
 */
public final class TickLogSupplier implements LogFactory.ILazyValue {
    /**
     * Remaining countdown time in milliseconds, the only value the message is built from.
     */
    public final long millisLeft;
    public final int kind;

    public TickLogSupplier(long millisLeft, int kind) {
        this.millisLeft = millisLeft;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        return SplashAdAdapter.tickLogMessage(this.millisLeft);
    }
}
