package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The SMS login form's text fields: mode 0 is the mobile number, any other mode the code. Each
 * change goes into the view model's form state, which is validated again; the number goes in as
 * its digits, since the form shows it grouped ("138 0013 8000").
 */
public final class InputTextWatcher implements TextWatcher {
    public final SmsLoginFragment fragment;
    public final int mode;

    public InputTextWatcher(SmsLoginFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable == null ? "" : editable.toString();
        SmsLoginViewModel viewModel = fragment.getViewModel();
        MutableStateFlow flow = viewModel.formState;
        Object current;
        AuthSmsLoginUiState updated;
        // Mask 62 keeps every field but the mobile, 61 every field but the code.
        do {
            current = flow.getValue();
            AuthSmsLoginUiState state = (AuthSmsLoginUiState) current;
            updated = viewModel.validateForm(mode == 0
                    ? AuthSmsLoginUiState.copy(state, text.replaceAll("\\D", ""), null, false, false, false, false, 62)
                    : AuthSmsLoginUiState.copy(state, null, text, false, false, false, false, 61));
        } while (!flow.compareAndSet(current, updated));
        // A code that completes the form (loginEnabled) is sent as the SMS login, each new one once.
        if (updated.loginEnabled && !updated.code.equals(((AuthSmsLoginUiState) current).code)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendTaskContinuation(viewModel, updated, null, 7), 3);
        }
    }
}
