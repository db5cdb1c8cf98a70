/*
 * Collects flow values in one of two modes chosen by kind, and the two shared instances cover
 * kinds 0 and 1. Kind 0 treats each value as a user id string and rebinds RUM user data through
 * FTSdk. Any other kind treats the value as an AuthState and posts a DispatchRunnable for it to
 * the main handler.
 */
package unnamed;

import com.ft.sdk.FTSdk;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AuthStateEmitter implements FlowCollector {
    public static final AuthStateEmitter userDataEmitter = new AuthStateEmitter(0);
    public static final AuthStateEmitter authStateEmitter = new AuthStateEmitter(1);
    public final int kind;

    public AuthStateEmitter(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String userId = (String) obj;
                // Unbinding first means a null id leaves no user bound, and a new id replaces any
                // earlier one.
                FTSdk.unbindRumUserData();
                if (userId != null) {
                    FTSdk.bindRumUserData(userId);
                }
                return result;
            default:
                AuthState authState = (AuthState) obj;
                // If post returns false, a warning is logged and null is returned instead of Unit.
                if (!ThreadUtils.mainHandler.post(new DispatchRunnable(authState, 10))) {
                    Quill.INSTANCE.w("AuthStateEmitter", () -> "Post auth state change failed.");
                    result = null;
                }
                return result;
        }
    }
}
