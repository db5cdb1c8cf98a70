/*
 * Deferred callback for native-ad listeners: invoking it forwards the captured callback to the
 * removed, clicked or exposed notifier chosen by kind (0, 1, or any other value) and returns that
 * notifier's result.
 */
package unnamed;

import com.brivelix.yuehome.ad.tobid.TobidNativeHelper;
import com.brivelix.yuehome.ad.tobid.TobidNativeHelper$bindNativeListeners$1;
import com.brivelix.yuehome.ad.tobid.TobidNativeHelper$bindNativeListeners$2;

import kotlin.jvm.functions.Function0;

public final class NativeListenerInvoker implements Function0 {
    public final TobidNativeHelper.Callback callback;
    public final int kind;

    public NativeListenerInvoker(TobidNativeHelper.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TobidNativeHelper$bindNativeListeners$1.notifyAdRemoved(this.callback);
            case 1:
                return TobidNativeHelper$bindNativeListeners$2.notifyAdClicked(this.callback);
            // Any kind above 1, or negative, falls through to exposure.
            default:
                return TobidNativeHelper$bindNativeListeners$2.notifyAdExposed(this.callback);
        }
    }
}
