/*
 * A lazily built log value: the message is made from the stored error only when the logger calls
 * get_2.
 */
package unnamed;

import com.meishu.sdk.core.utils.AdErrorInfo;
import com.velrilio.meishu.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The meishu splash adapter's load error log line.
 */
public final class AdErrorLogMessage implements LogFactory.ILazyValue {
    public final AdErrorInfo error;
    public final int kind;

    public AdErrorLogMessage(AdErrorInfo error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    /**
     * Not cached; each call rebuilds the message.
     */
    @Override
    public Object get_2() {
        return SplashAdAdapter.errorLogMessage(this.error);
    }
}
