package unnamed;

import com.velrilio.gdt.AdapterProxy;
import com.velrilio.sdk.common.logger.LogFactory;

/**
 * A gdt failure log line, picked by kind: 0 the SDK start failure, any other kind the download
 * dialog failure.
 */
public final class ThrowableLazyMessage implements LogFactory.ILazyValue {
    public final Throwable error;
    public final int kind;

    public ThrowableLazyMessage(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object get_2() {
        if (this.kind == 0) {
            return AdapterProxy.StartListener.startFailedMessage((Exception) this.error);
        }
        return AdapterProxy.DownloadConfirmHandler.downloadFailMessage(this.error);
    }
}
