/*
 * Filters a text field's input down to digits and writes the result into the bind-mobile view
 * model's state flow. The mode chosen at construction decides the target: 0 writes the phone
 * number, and any other value writes the code after passing it through StringUtils.padToLength
 * with a length of 6. Each write copies the current state with only that field changed, runs it
 * through the view model's reduce, and retries with compareAndSet until no other writer has
 * changed the state in between.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity;

public final class PhoneInputWatcher implements TextWatcher {
	/**
	 * Does nothing in either mode, so all handling happens after the text has changed.
	 */
	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		if (this.mode != 0) {
		}
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
		if (this.mode != 0) {
		}
	}

    /**
     * 0 targets the phone field and every other value targets the code field, both in
     * afterTextChanged.
     */
    public final int mode;
    public final AuthBindMobileActivity activity;

    public PhoneInputWatcher(AuthBindMobileActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    // Keeps only the digits that were typed and pushes them into the view model's state
    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable leaves text as "", so the state then receives an empty phone or code
        // rather than failing.
        String text = "";
        String raw = null;
        switch (this.mode) {
            case 0: {
                BindMobileViewModel bindMobileViewModel = this.activity.getViewModel();
                if (editable != null) {
                    raw = editable.toString();
                }
                if (raw != null) {
                    text = raw;
                }
                // Only characters that Character.isDigit accepts are kept, so "+1 (555) 123"
                // becomes "1555123".
                StringBuilder digits = new StringBuilder();
                int length = text.length();
                for (int index = 0; index < length; index++) {
                    char character = text.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                String phone = digits.toString();
                MutableStateFlow uiState = bindMobileViewModel.uiState;
                Object value;
                // The empty body is deliberate, because the condition does the work: it reads the
                // state, builds a copy with the new phone while keeping the code and both flags,
                // reduces it, and loops if the flow changed before compareAndSet.
                while (!uiState.compareAndSet(value = uiState.getValue(), bindMobileViewModel.reduce(((AuthBindMobileUiState) value).copy(phone, ((AuthBindMobileUiState) value).code, ((AuthBindMobileUiState) value).sendCodeEnabled, ((AuthBindMobileUiState) value).submitEnabled)))) {
                }
                return;
            }
            default: {
                BindMobileViewModel bindMobileViewModel = this.activity.getViewModel();
                if (editable != null) {
                    raw = editable.toString();
                }
                if (raw != null) {
                    text = raw;
                }
                StringBuilder digits = new StringBuilder();
                int length = text.length();
                for (int index = 0; index < length; index++) {
                    char character = text.charAt(index);
                    if (Character.isDigit(character)) {
                        digits.append(character);
                    }
                }
                // The value is already digits only, so the filtering repeated inside the loop
                // below yields the same string on every attempt.
                String code = digits.toString();
                MutableStateFlow uiState = bindMobileViewModel.uiState;
                Object current;
                AuthBindMobileUiState state;
                StringBuilder codeDigits;
                // Retries like the phone case, but the code stored is the padToLength(6, ...)
                // result, while the phone and both flags are copied from the state read in this
                // attempt.
                do {
                    current = uiState.getValue();
                    state = (AuthBindMobileUiState) current;
                    codeDigits = new StringBuilder();
                    int codeLength = code.length();
                    for (int index = 0; index < codeLength; index++) {
                        char character = code.charAt(index);
                        if (Character.isDigit(character)) {
                            codeDigits.append(character);
                        }
                    }
                } while (!uiState.compareAndSet(current, bindMobileViewModel.reduce(state.copy(state.phone, StringUtils.padToLength(6, codeDigits.toString()), state.sendCodeEnabled, state.submitEnabled))));
                return;
            }
        }
    }

    private final void skipPhoneBeforeChange(CharSequence sequence, int start, int count, int after) {
    }

    private final void skipPhoneOnChange(CharSequence sequence, int start, int before, int count) {
    }

    private final void skipCodeBeforeChange(CharSequence sequence, int start, int count, int after) {
    }

    private final void skipCodeOnChange(CharSequence sequence, int start, int before, int count) {
    }
}
