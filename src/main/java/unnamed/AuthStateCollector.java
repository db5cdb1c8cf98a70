/*
 * Turns each value a coroutine flow emits into a state and stores it in the shared DismissCallback
 * holder. The kind given at construction picks the mapping. Kinds 0, 1 and 2 each accept three
 * inputs. An event equal to PageEventEmpty.INSTANCE keeps the stored value. A PageEventPair
 * becomes a success-side state. An ErrorResult is logged as a warning under the AuthLoginManager
 * tag and becomes a failure state built from its ApiResponse metadata. Kind 3, and every kind
 * outside 0 to 2, stores the raw value and throws AbortFlowException, so emit never returns
 * normally for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AuthStateCollector implements FlowCollector {

    /**
     * kind picks the emit branch and is fixed for the collector's life. state is the holder read
     * back on an empty event and the target of every write.
     */
    public AuthStateCollector(int kind, DismissCallback state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object emit(Object page, Continuation continuation) {
        BindState bindOutcome;
        AuthState authState;
        FetchResult bindOutcome2;
        switch (this.kind) {
            case 0:
                // An empty event reassigns the current value cast to AuthState. The state stays
                // the same, but it must already be an AuthState or null.
                if (ObjectUtils.equal((PageEventInsert) page, PageEventEmpty.INSTANCE)) {
                    authState = (AuthState) this.state.value;
                } else if (page instanceof PageEventPair) {
                    // Any pair moves kind 0 to the idle state; the pair's contents are not read.
                    authState = IdleAuthState.INSTANCE;
                } else if (page instanceof ErrorResult) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    ErrorResult error = (ErrorResult) page;
                    Exception exception = error.exception;
                    // Sinks are fetched for WARN and this tag before any text is built, so the
                    // message string is only formed when at least one sink will take it. The
                    // failure state below is produced whether or not anything is logged.
                    ArrayList targets = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager");
                    if (!targets.isEmpty()) {
                        // A failure while building the message is logged in place of the message.
                        String message = null;
                        try {
                            ApiResponse response = (ApiResponse) error.metadata;
                            // Metadata is optional. With none, code and text are both null and the
                            // logged text ends in "code=null, message=null".
                            Integer code = response != null ? response.code : null;
                            ApiResponse sameResponse = (ApiResponse) error.metadata;
                            String text = sameResponse != null ? sameResponse.message : null;
                            message = "Center login with one-click token failed. code=" + code + ", message=" + text;
                        } catch (Throwable e) {
                            // The supplier failure is sent with the original exception attached as
                            // suppressed. message stays null, so the dispatch below is skipped and
                            // only one warning goes out.
                            Quill.addSuppressed(e, exception);
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", e,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                        }
                        if (message != null) {
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", exception, message);
                        }
                    }
                    ApiResponse apiResponse = (ApiResponse) error.metadata;
                    // Kind 0 keeps only the server message, which is null when the error carries
                    // no ApiResponse.
                    authState = new FailedAuthState(apiResponse != null ? apiResponse.message : null);
                } else {
                    // An input of any other type is reported and leaves the holder as it was.
                    Debug.reportUnexpected();
                    return null;
                }
                this.state.value = authState;
                return Unit.INSTANCE;

            case 1:
                if (ObjectUtils.equal((PageEventInsert) page, PageEventEmpty.INSTANCE)) {
                    bindOutcome = (BindState) this.state.value;
                } else if (page instanceof PageEventPair) {
                    // The pair's first element is the login outcome. Its second element is read
                    // only when that outcome is null.
                    LoginOutcome loginOutcome = (LoginOutcome) ((PageEventPair) page).first;
                    if (loginOutcome instanceof LoggedInState) {
                        bindOutcome = AuthSuccess.INSTANCE;
                    } else if (loginOutcome instanceof WechatCodeOutcome) {
                        // A Wechat-code outcome becomes a request to bind a mobile number,
                        // carrying the code from the outcome.
                        bindOutcome = new NeedBindMobile(((WechatCodeOutcome) loginOutcome).code);
                    } else {
                        // A non-null outcome of any other class is reported and nothing is stored.
                        // Only a null outcome falls through to the failure below.
                        if (loginOutcome != null) {
                            Debug.reportUnexpected();
                            return null;
                        }
                        // Example: a pair whose first element is null and whose second has message
                        // m and code c becomes FailedLogin(m, c).
                        bindOutcome = new FailedLogin(((PageEventPair) page).second.message, ((PageEventPair) page).second.code);
                    }
                } else if (page instanceof ErrorResult) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    ErrorResult error = (ErrorResult) page;
                    Exception exception = error.exception;
                    ArrayList targets = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager");
                    if (!targets.isEmpty()) {
                        String message = null;
                        try {
                            ApiResponse response = (ApiResponse) error.metadata;
                            Integer code = response != null ? response.code : null;
                            ApiResponse sameResponse = (ApiResponse) error.metadata;
                            String text = sameResponse != null ? sameResponse.message : null;
                            message = "Center login with Wechat code failed. code=" + code + ", message=" + text;
                        } catch (Throwable e) {
                            Quill.addSuppressed(e, exception);
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", e,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                        }
                        if (message != null) {
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", exception, message);
                        }
                    }
                    ApiResponse apiResponse = (ApiResponse) error.metadata;
                    // Unlike kind 0, kind 1 keeps both message and code. Each is null when the
                    // error has no ApiResponse.
                    bindOutcome = new FailedLogin(apiResponse != null ? apiResponse.message : null, apiResponse != null ? apiResponse.code : null);
                } else {
                    Debug.reportUnexpected();
                    return null;
                }
                this.state.value = bindOutcome;
                return Unit.INSTANCE;

            case 2:
                if (ObjectUtils.equal((PageEventInsert) page, PageEventEmpty.INSTANCE)) {
                    bindOutcome2 = (FetchResult) this.state.value;
                } else if (page instanceof PageEventPair) {
                    // Any pair resets kind 2 to the idle binding state without looking at its
                    // contents.
                    bindOutcome2 = IdleBinding.INSTANCE;
                } else if (page instanceof ErrorResult) {
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    ErrorResult error = (ErrorResult) page;
                    Exception exception = error.exception;
                    ArrayList targets = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager");
                    if (!targets.isEmpty()) {
                        String message = null;
                        try {
                            ApiResponse response = (ApiResponse) error.metadata;
                            Integer code = response != null ? response.code : null;
                            ApiResponse sameResponse = (ApiResponse) error.metadata;
                            String text = sameResponse != null ? sameResponse.message : null;
                            message = "Center one-click mobile binding failed. code=" + code + ", message=" + text;
                        } catch (Throwable e) {
                            Quill.addSuppressed(e, exception);
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", e,
                                    "Quill message supplier failed. Original throwable is attached as suppressed.");
                        }
                        if (message != null) {
                            Quill.dispatch(targets, LogLevel.WARN, "AuthLoginManager", exception, message);
                        }
                    }
                    ApiResponse apiResponse = (ApiResponse) error.metadata;
                    // Same failure shape as kind 1, message first and code second, but built as a
                    // FailedResult.
                    bindOutcome2 = new FailedResult(apiResponse != null ? apiResponse.message : null, apiResponse != null ? apiResponse.code : null);
                } else {
                    Debug.reportUnexpected();
                    return null;
                }
                this.state.value = bindOutcome2;
                return Unit.INSTANCE;

            case 3:
                // The raw emitted value is stored before the throw, so the holder already has it
                // when AbortFlowException, carrying this collector, leaves emit.
                this.state.value = page;
                throw new AbortFlowException(this);

            default:
                // Every kind outside 0 to 3 behaves exactly like kind 3.
                this.state.value = page;
                throw new AbortFlowException(this);
        }
    }

    public final int kind;
    public final DismissCallback state;
}
