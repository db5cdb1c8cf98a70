/*
 * One click listener shared by three buttons of the bind-mobile screen and chosen by kind: 0 goes
 * back, 1 requests a verification code and any other value submits the binding. Each path records
 * the click for tracking before acting. Sending and binding each keep their coroutine job on the
 * view model, so a tap is ignored while that job is active. Both also check that the cached
 * session for the view model's key is still valid, and emit a session-expired event when it is
 * not.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;
import com.ft.sdk.FTAutoTrack;
import com.wh.yuyabo.R;

import java.util.concurrent.ConcurrentHashMap;

public final class AuthBindMobileClickListener implements View.OnClickListener {
    public final int kind;
    public final AuthBindMobileActivity activity;

    public AuthBindMobileClickListener(AuthBindMobileActivity authBindMobileActivity, int i) {
        this.kind = i;
        this.activity = authBindMobileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AuthBindMobileActivity authBindMobileActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AuthBindMobileActivity.FLAGS;
                FTAutoTrack.trackViewOnClick(view);
                authBindMobileActivity.onBackClicked();
                return;
            case 1:
                int i3 = AuthBindMobileActivity.FLAGS;
                FTAutoTrack.trackViewOnClick(view);
                BindMobileViewModel viewModel = authBindMobileActivity.getViewModel();
                Job job = viewModel.sendCodeJob;
                Context context = viewModel.context;
                String sessionKey = viewModel.key;
                // A finished or never-started send job lets the tap through; an active one makes
                // the tap do nothing.
                if (job == null || !job.isActive()) {
                    ConcurrentHashMap concurrentHashMap = TimedCache.cache;
                    if (TimedCache.getValid(sessionKey) == null) {
                        // Removes the stale cache entry only once per view model. Because
                        // cacheCleared stays true afterwards, later taps only re-emit the expired
                        // event.
                        if (!viewModel.cacheCleared) {
                            viewModel.cacheCleared = true;
                            // getClass throws NullPointerException if the key is null, so a null
                            // key never reaches the cache removal.
                            sessionKey.getClass();
                            TimedCache.cache.remove(sessionKey);
                        }
                        viewModel.sessionExpiredEvent.offer(context.getString(R.string.auth_bind_mobile_session_expired));
                        return;
                    }
                    AuthBindMobileUiState authBindMobileUiState = (AuthBindMobileUiState) viewModel.uiState.getValue();
                    // The phone number is trimmed before validation. An invalid number shows an
                    // error message and no job is launched.
                    if (!PhoneValidator.isValid(StringUtils.trim(authBindMobileUiState.phone).toString())) {
                        String string = context.getString(R.string.auth_sms_login_mobile_invalid);
                        string.getClass();
                        viewModel.showMessage(string, StatusLevel.ERROR);
                        return;
                    }
                    String mobile = StringUtils.trim(authBindMobileUiState.phone).toString();
                    // Keeps the launched job so the active-job check above blocks repeated sends
                    // until it ends; the task receives the trimmed mobile number.
                    viewModel.sendCodeJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendTaskContinuation(viewModel, mobile, null, 1), 3);
                    return;
                }
                return;
            default:
                int i4 = AuthBindMobileActivity.FLAGS;
                FTAutoTrack.trackViewOnClick(view);
                BindMobileViewModel viewModel2 = authBindMobileActivity.getViewModel();
                Job job2 = viewModel2.bindJob;
                String sessionKey2 = viewModel2.key;
                Context context2 = viewModel2.context;
                // Same guard as the send path, but on the bind job, so a second submit tap is
                // ignored while a bind is running.
                if (job2 == null || !job2.isActive()) {
                    AuthBindMobileUiState authBindMobileUiState2 = (AuthBindMobileUiState) viewModel2.uiState.getValue();
                    // Unlike the send path, submit checks the UI state's submit flag before the
                    // session. As a result, invalid input reports an error even when the session
                    // has already expired.
                    if (!authBindMobileUiState2.submitEnabled) {
                        String string2 = context2.getString(R.string.auth_bind_mobile_input_invalid);
                        string2.getClass();
                        viewModel2.showMessage(string2, StatusLevel.ERROR);
                        return;
                    }
                    ConcurrentHashMap concurrentHashMap2 = TimedCache.cache;
                    // The valid pending context fetched here is handed to the bind task itself
                    // rather than being looked up again.
                    AuthPendingBindMobileContext validPendingBindMobileContext = TimedCache.getValid(sessionKey2);
                    if (validPendingBindMobileContext == null) {
                        if (!viewModel2.cacheCleared) {
                            viewModel2.cacheCleared = true;
                            sessionKey2.getClass();
                            TimedCache.cache.remove(sessionKey2);
                        }
                        viewModel2.sessionExpiredEvent.offer(context2.getString(R.string.auth_bind_mobile_session_expired));
                        return;
                    }
                    String mobile2 = StringUtils.trim(authBindMobileUiState2.phone).toString();
                    // Launches the bind task with the session context and the trimmed phone and
                    // code, and stores the job so duplicate submits are blocked.
                    viewModel2.bindJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new CoroutineTaskLambda(viewModel2, validPendingBindMobileContext, mobile2, StringUtils.trim(authBindMobileUiState2.code).toString(), null, 2), 3);
                    return;
                }
                return;
        }
    }
}
