/*
 * Turns callback-style APIs into a resumed Kotlin coroutine: HttpCallback from the HTTP client, a
 * dialog ButtonAction, and the verify SDK's RequestCallback and PreLoginListener. Whichever
 * callback fires resumes the stored CancellableContinuation with a value or a failed Result.
 * classId chooses the variant in onResponse; the two onResult overloads ignore it. The SDK
 * callbacks also write shared static state in OneClickAuthHelper (preLoginReady, authPageShowing)
 * before resuming. A continuation can be resumed once, so each instance serves a single pending
 * call.
 */
package unnamed;

import android.view.View;

import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;

import java.lang.reflect.Method;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements RequestCallback, PreLoginListener, HttpCallback, ButtonAction {
    /**
     * Only onResponse depends on this value: 4 unwraps and checks the body, and any other value
     * passes the raw ApiResponse through. onFailure and onClick behave the same for every value.
     */
    public final int classId;
    /**
     * The suspended caller waiting on this callback. Resuming it a second time throws
     * IllegalStateException, which is why the click and SDK callbacks check isActive first.
     */
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation, int i) {
        this.classId = i;
        this.continuation = continuation;
    }

    @Override
    public void onFailure(HttpCall call, Throwable throwable) {
        switch (this.classId) {
            case 4:
                CancellableContinuation continuation = this.continuation;
                // For every classId, a failure resumes the continuation with the throwable wrapped
                // in a failed Result.
                continuation.resumeWith(ResultKt.createFailure(throwable));
                return;
            default:
                CancellableContinuation continuation2 = this.continuation;
                continuation2.resumeWith(ResultKt.createFailure(throwable));
                return;
        }
    }

    @Override
    public void onResponse(HttpCall call, ApiResponse response) {
        switch (this.classId) {
            case 4:
                // A successful response with a null body resumes with a NullPointerFailure naming
                // the class and method from the request's RequestTag. requireNonNull throws if the
                // request has no RequestTag. A non-success response resumes with ApiHttpException wrapping the
                // response.
                if (response.rawResponse.isSuccessful()) {
                    Object obj = response.body;
                    if (obj == null) {
                        Object tag = call.request().tag(RequestTag.class);
                        Objects.requireNonNull(tag);
                        RequestTag requestTag = (RequestTag) tag;
                        Class cls = requestTag.declaringType;
                        Method method = requestTag.method;
                        NullPointerFailure nullPointerFailure = new NullPointerFailure("Response from " + cls.getName() + "." + method.getName() + " was null but response body type was declared as non-null");
                        CancellableContinuation continuation = this.continuation;
                        continuation.resumeWith(ResultKt.createFailure(nullPointerFailure));
                        return;
                    }
                    CancellableContinuation continuation2 = this.continuation;
                    continuation2.resumeWith(obj);
                    return;
                }
                // Reached whenever rawResponse.isSuccessful() is false, whether or not a body was
                // parsed.
                ApiHttpException httpException = new ApiHttpException(response);
                CancellableContinuation continuation3 = this.continuation;
                continuation3.resumeWith(ResultKt.createFailure(httpException));
                return;
            // Any other classId resumes with the whole ApiResponse, success or not, so the caller
            // must inspect the status itself.
            default:
                CancellableContinuation continuation4 = this.continuation;
                continuation4.resumeWith(response);
                return;
        }
    }

    @Override
    public void onClick(Object obj, View view) {
        switch (this.classId) {
            case 0:
                CenterAlertDialog dialog = (CenterAlertDialog) obj;
                // The continuation is resumed only while it is active; the dialog is
                // dismissed either way.
                if (this.continuation.isActive()) {
                    CancellableContinuation cancellableContinuation = this.continuation;
                    cancellableContinuation.resumeWith(Boolean.FALSE);
                }
                dialog.dismiss();
                return;
            default:
                CenterAlertDialog dialog2 = (CenterAlertDialog) obj;
                if (this.continuation.isActive()) {
                    CancellableContinuation cancellableContinuation2 = this.continuation;
                    cancellableContinuation2.resumeWith(Boolean.FALSE);
                }
                dialog2.dismiss();
                return;
        }
    }

    /**
     * Only result code 7000 counts as pre-login ready. The flag is stored in the shared
     * OneClickAuthHelper.preLoginReady before the caller gets it with the log message. For
     * example, code 7000 resumes with SdkStepResult(true, message), and any other code with false.
     */
    @Override // cn.jiguang.verifysdk.api.PreLoginListener
    public void onResult(int i, String content, JSONObject json) {
        String buildLogMessage = OneClickAuthHelper.buildLogMessage(json, i, "preLogin", content);
        OneClickAuthHelper.logWarn(buildLogMessage);
        OneClickAuthHelper.preLoginReady = i == 7000;
        if (this.continuation.isActive()) {
            CancellableContinuation cancellableContinuation = this.continuation;
            cancellableContinuation.resumeWith(new SdkStepResult(OneClickAuthHelper.preLoginReady, buildLogMessage));
        }
    }

    /**
     * Runs when the auth page is dismissed. The result object is cast to String, so any other type
     * throws ClassCastException. authPageShowing is cleared before the isActive check, so the
     * shared flag drops even if the caller was already cancelled.
     */
    @Override // cn.jiguang.verifysdk.api.RequestCallback
    public void onResult(int i, Object obj) {
        String content = (String) obj;
        OneClickAuthHelper.authPageShowing.set(false);
        OneClickAuthHelper.logWarn(OneClickAuthHelper.buildLogMessage(null, i, "dismissLoginAuthActivity", content));
        if (this.continuation.isActive()) {
            CancellableContinuation cancellableContinuation = this.continuation;
            cancellableContinuation.resumeWith(Unit.INSTANCE);
        }
    }
}
