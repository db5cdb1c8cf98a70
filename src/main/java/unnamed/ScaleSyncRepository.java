/*
 * Starts WeChat authorization for a sync request and turns the authorization result into a sync
 * outcome. uploadScaleData returns SyncIdle when WechatHelper has no appId or is not registered,
 * NotLoggedIn when WeChat is not installed, and otherwise suspends in WechatAuthCoroutine.
 * mapResult converts an AuthResult into SyncSkipped, AuthFailedResult or SuccessResult2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ScaleSyncRepository {
    public final DefaultsHolder store = DefaultsHolder.INSTANCE;

    public final Object uploadScaleData(SyncRequest syncRequest, Function1 function1, Function1 function12, Continuation continuation) {
        Object lock = WechatHelper.lock;
        if (!StringUtils.isEmpty(WechatHelper.appId)) {
            if (WechatHelper.registered) {
                if (!WechatHelper.isWechatInstalled()) {
                    return NotLoggedIn.INSTANCE;
                }
                // The request id joins prefix, milliseconds, an underscore and nanoseconds: prefix
                // "p", 5 ms and 7 ns give "p5_7".
                return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new WechatAuthCoroutine(this, syncRequest.prefix + System.currentTimeMillis() + "_" + System.nanoTime(), function12, function1, null), continuation);
            }
        }
        return SyncIdle.INSTANCE;
    }

    public static final SyncResult mapResult(ScaleSyncRepository scaleSyncRepository, AuthResult authResultC) {
        if (!authResultC.isSuccess()) {
            // errCode -2 maps to SyncSkipped; every other failure carries its errCode and errStr
            // into AuthFailedResult.
            return authResultC.errCode == -2 ? SyncSkipped.INSTANCE : new AuthFailedResult(authResultC.errCode, authResultC.errStr);
        }
        String str = authResultC.code;
        if (str == null) {
            return new AuthFailedResult(authResultC.errCode, authResultC.errStr);
        }
        String strTrim = StringUtils.trim((CharSequence) str).toString();
        // Success needs a non-blank code: " abc " becomes SuccessResult2("abc"), while a
        // whitespace-only code yields AuthFailedResult.
        return (strTrim != null ? strTrim.length() > 0 ? strTrim : null : null) != null ? new SuccessResult2(strTrim) : new AuthFailedResult(authResultC.errCode, authResultC.errStr);
    }
}
