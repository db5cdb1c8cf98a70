/*
 * Suspend lambda that starts the SMS bind-mobile screen for one login flow and returns whether it
 * started. First it asks AuthLoginManager to move stateKey to SMS_BINDING, passing
 * BINDING_STARTING and CLOSING_ONE_CLICK_BINDING as the accepted stages. If that transition
 * succeeds, it launches AuthBindMobileActivity with the session id as an extra. If the launch
 * throws, the error is logged as a warning and the state is moved back to BINDING_STARTING. On
 * success, an AuthSmsLoginActivity host is notified.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Activity;
import android.content.Intent;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class StartBindMobileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String stateKey;
    public final Activity activity;
    public final String sessionId;

    public StartBindMobileAction(String stateKey, Activity activity, String sessionId, Continuation continuation) {
        super(2, continuation);
        this.stateKey = stateKey;
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Activity activity = this.activity;
        String sessionId = this.sessionId;
        StartBindMobileAction startBindMobileAction = new StartBindMobileAction(this.stateKey, activity, sessionId, continuation);
        startBindMobileAction.scope = scope;
        return startBindMobileAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartBindMobileAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Activity activity = this.activity;
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, before any state change.
        ResultUtils.throwOnFailure(result);
        AuthLoginManager authLoginManager = AuthLoginManager.INSTANCE;
        LoginStage loginStage = LoginStage.CLOSING_ONE_CLICK_BINDING;
        LoginStage loginStage2 = LoginStage.BINDING_STARTING;
        Set allowedStages = ArrayUtils.toSet(new LoginStage[]{loginStage2, loginStage});
        String stateKey = this.stateKey;
        LoginStage loginStage3 = LoginStage.SMS_BINDING;
        // When the transition is refused, it returns false at once, without launching anything or
        // rolling any state back.
        if (!AuthLoginManager.transitionState(stateKey, allowedStages, loginStage3)) {
            return Boolean.FALSE;
        }
        String sessionId = this.sessionId;
        Object outcome;
        // Catches any Throwable from the null checks or from startActivity and stores it as a
        // Result failure, so the lambda returns false instead of throwing.
        try {
            int initToken = AuthBindMobileActivity.INIT_TOKEN;
            activity.getClass();
            sessionId.getClass();
            Intent intent = new Intent(activity, AuthBindMobileActivity.class);
            intent.putExtra("com.brivelix.auth.extra.SESSION_ID", sessionId);
            activity.startActivity(intent);
            outcome = Boolean.TRUE;
        } catch (Throwable throwable) {
            outcome = new Failure(throwable);
        }
        Throwable error = Result3.exceptionOrNull(outcome);
        if (error != null) {
            CopyOnWriteArrayList loggers = Quill.sinks;
            LogLevel logLevel = LogLevel.WARN;
            // The warning is only dispatched when at least one sink accepts WARN for the
            // "AuthLoginManager" tag.
            ArrayList targets = Quill.sinksFor(logLevel, "AuthLoginManager");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, logLevel, "AuthLoginManager", error, "Start SMS bind-mobile page failed.");
            }
        }
        Boolean bool = Boolean.FALSE;
        // A failure maps to false. Otherwise the stored Boolean.TRUE is returned.
        Boolean started = (Boolean) (outcome instanceof Failure ? bool : outcome);
        if (started) {
            AuthSmsLoginActivity authSmsLoginActivity;
            // Only an AuthSmsLoginActivity host gets the onBindMobileStarted callback. Other
            // activities just see the returned true.
            if (activity instanceof AuthSmsLoginActivity) {
                authSmsLoginActivity = (AuthSmsLoginActivity) activity;
            } else {
                authSmsLoginActivity = null;
            }
            if (authSmsLoginActivity != null) {
                authSmsLoginActivity.onBindMobileStarted();
            }
        } else {
            AuthLoginManager authLoginManager2 = AuthLoginManager.INSTANCE;
            // Rolls back to BINDING_STARTING, passing SMS_BINDING as the only accepted prior
            // stage.
            AuthLoginManager.transitionState(stateKey, CoroutineUtils.setOf(loginStage3), loginStage2);
        }
        return started;
    }
}
