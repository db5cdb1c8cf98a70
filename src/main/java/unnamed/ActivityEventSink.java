package unnamed;

import com.wh.yuyabo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The scan page's answer to a web page's scan call (kind 7): the decoded text resolves the page's
 * callback; a cancel, a failure or a refused camera permission fails it with its message.
 */
public final class ActivityEventSink implements Function1<Object, Unit> {
    public final int kind;
    public final WebBridgeCallback callback;
    public final ActivityWebViewPair pair;

    public ActivityEventSink(int kind, WebBridgeCallback callback, ActivityWebViewPair pair) {
        this.kind = kind;
        this.callback = callback;
        this.pair = pair;
    }

    @Override
    public Unit invoke(Object result) {
        if (result instanceof SuccessResult) {
            callback.resolve(((SuccessResult) result).content);
        } else if (result instanceof FailureResult) {
            WebBridgeCallback.fail(callback, ((FailureResult) result).message);
        } else if (PermissionDeniedResult.INSTANCE.equals(result)) {
            WebBridgeCallback.fail(callback, pair.activity.getString(R.string.common_scan_permission_denied));
        } else {
            WebBridgeCallback.fail(callback, "scan cancelled");
        }
        return Unit.INSTANCE;
    }
}
