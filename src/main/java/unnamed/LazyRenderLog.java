package unnamed;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.velrilio.csj.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * The csj splash failure log line: kind 0 the render failure, any other kind the load failure.
 */
public final class LazyRenderLog implements LogFactory.ILazyValue {
    public final CSJAdError error;
    public final int kind;

    public LazyRenderLog(CSJAdError error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 0) {
            return SplashAdAdapter.renderFailLog(this.error);
        }
        return SplashAdAdapter.loadFailLog(this.error);
    }
}
