/*
 * View model for entering a mobile number and an SMS code. The inputs, the resend deadline and a
 * success flag live in the SavedStateHandle, so they survive recreation. createState derives a
 * VerificationState from them, and publishState pushes it into state, which is read through
 * uiState. onSendCodeResult and onVerifyResult either update the handle and republish, or show an
 * error toast. The session ticket is kept as owner only when it belongs to the user saved in the
 * handle.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VerifyCodeViewModel
extends ViewModel {
    public final Application application;
    public final SavedStateHandle savedStateHandle;
    public final MultiTypeHandler events;
    public final MobileBindingTicket owner;
    public final MutableStateFlow state;
    public final StateFlow<VerificationState> uiState;
    public final MutableStateFlow<Boolean> loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final Timer timer = new Timer();
    public final MobileChangeRepository repository;

    public VerifyCodeViewModel(Application application, SavedStateHandle savedStateHandle) {
        super();
        this.application = application;
        this.savedStateHandle = savedStateHandle;
        this.events = new MultiTypeHandler(7);
        this.repository = new MobileChangeRepository(this.events);
        CenterSessionManager sessionManager = CenterSessionManager.INSTANCE;
        // Takes a snapshot of the current session ticket; without a ticket, owner stays null.
        MobileBindingTicket ticket = CenterSessionManager.snapshotToken();
        if (ticket != null) {
            Long ownerUserId = (Long)savedStateHandle.get("owner_user_id");
            // a ticket of another user than the saved owner is not used
            if (ownerUserId != null) {
                long userId = ticket.userId;
                if (ownerUserId.longValue() != userId) {
                    ticket = null;
                }
            }
        } else {
            ticket = null;
        }
        this.owner = ticket;
        // state starts from the values already in the handle, so a restored number, code and
        // deadline show at once.
        this.state = StateFlowFactory.create(this.createState());
        this.uiState = new StateHolder(this.state);
        // Saves the ticket's user so that, after recreation, a ticket for a different user fails
        // the check above.
        if (this.owner != null) {
            savedStateHandle.set("owner_user_id", this.owner.userId);
        }
        // Launches AccountChangeLambda in the view-model scope, so it is cancelled when the view
        // model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new AccountChangeLambda(this, 0), 3);
    }

    public final void handleError(ErrorResult errorResult) {
        UiMessage uiMessage2 = CoroutineUtils.toUiMessage(errorResult.exception);
        Object metadata = errorResult.metadata;
        ApiResponse response;
        if (metadata instanceof ApiResponse) {
            response = (ApiResponse)metadata;
        } else {
            response = null;
        }
        if (response != null) {
            Integer code = response.code;
            // Error code 1002030001 raises the message's importance with level 5 before it is
            // shown. Other codes and metadata that is not an ApiResponse keep the converted
            // message as it is.
            if (code != null && code.intValue() == 1002030001) {
                uiMessage2 = UiMessage.withHighImportance(uiMessage2, 5);
            }
        }
        this.showMessage(uiMessage2);
    }

    public final Application getApp() {
        return this.application;
    }

    /** A sent code starts the resend cooldown of 60 s; a failure shows its message. */
    public final void onSendCodeResult(PageEventInsert result) {
        if (result instanceof ErrorResult) {
            this.handleError((ErrorResult) result);
            return;
        }
        // The deadline uses the elapsedRealtime clock, which keeps counting during sleep and
        // ignores wall-clock changes, matching how createState reads it.
        this.savedStateHandle.set("next_sms_at", SystemClock.elapsedRealtime() + 60000L);
        this.publishState();
    }

    /** A bound number marks the state succeeded; a failure shows its message. */
    public final void onVerifyResult(Object result) {
        if (result instanceof ErrorResult) {
            this.handleError((ErrorResult) result);
        } else if (result instanceof PageEventPair && Boolean.TRUE.equals(((PageEventPair) result).first)) {
            this.savedStateHandle.set("succeeded", Boolean.TRUE);
            this.publishState();
        }
    }

    /**
     * The requests still in flight (the state's canSendSms already holds the resend cooldown): a send or a verify
     * waits for the one that runs.
     */
    public final class Timer {
        public final Flow<Long> getRemaining() {
            // Emits 1 while loading is true and 0 while it is false.
            return FlowKt.map(loading, (value, continuation) -> Long.valueOf(value ? 1L : 0L));
        }
    }

    /** Shows the message as a toast in its tone. */
    public final void showMessage(UiMessage message) {
        ToastHelper.show(this.application, message.message, message.tone);
    }

    public final VerificationState createState() {
        SavedStateHandle handle = this.savedStateHandle;
        String mobile = (String)handle.get("mobile");
        if (mobile == null) {
            mobile = "";
        }
        String code = (String)handle.get("code");
        if (code == null) {
            code = "";
        }
        Long nextSmsAt = (Long)handle.get("next_sms_at");
        // remaining resend cooldown in whole seconds, rounded up
        long remaining = ((nextSmsAt != null ? nextSmsAt.longValue() : 0L) - SystemClock.elapsedRealtime() + 999L) / 1000L;
        if (remaining < 0L) {
            remaining = 0L;
        }
        Boolean succeededValue = (Boolean)handle.get("succeeded");
        boolean succeeded;
        if (succeededValue != null) {
            succeeded = succeededValue;
        } else {
            succeeded = false;
        }
        boolean canSendCode = PhoneValidator.isValid(mobile) && remaining == 0L && !succeeded;
        boolean canSubmit;
        if (PhoneValidator.isValid(mobile)) {
            int length = code.length();
            // The code must have 4 to 6 characters: 6 passes and 7 fails. A succeeded state blocks
            // both sending and submitting.
            canSubmit = 4 <= length && length < 7 && !succeeded;
        } else {
            canSubmit = false;
        }
        return new VerificationState(mobile, code, remaining, canSendCode, canSubmit, succeeded);
    }

    /**
     * Rebuilds the state from the handle on each call, so the published cooldown changes only when
     * something calls publishState.
     */
    public final void publishState() {
        VerificationState verificationState = this.createState();
        MutableStateFlow stateStore = this.state;
        stateStore.setValue(verificationState);
    }
}
