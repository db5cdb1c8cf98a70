/*
 * Immutable snapshot of an SMS login form: the typed mobile number and code, plus four flags for
 * the agreement box, the code field's visibility, and whether sending a code and logging in are
 * enabled. The static copy builds a new snapshot field by field, taking each value from either an
 * argument or an existing snapshot according to a bit mask. equals, hashCode and toString cover
 * all six fields in declaration order.
 */
package unnamed;

public final class AuthSmsLoginUiState {
    public final String mobile;
    public final String code;
    public final boolean agreementChecked;
    public final boolean codeInputVisible;
    public final boolean sendSmsEnabled;
    public final boolean loginEnabled;

    /**
     * Stores the arguments as given, with no null checks. equals, hashCode and toString
     * dereference mobile and code, so a null in either makes them throw NullPointerException.
     */
    public AuthSmsLoginUiState(String mobile, String code, boolean agreementChecked, boolean codeInputVisible, boolean sendSmsEnabled, boolean loginEnabled) {
        this.mobile = mobile;
        this.code = code;
        this.agreementChecked = agreementChecked;
        this.codeInputVisible = codeInputVisible;
        this.sendSmsEnabled = sendSmsEnabled;
        this.loginEnabled = loginEnabled;
    }

    /**
     * Each set mask bit replaces the matching argument with auth's value: 1 mobile, 2 code, 4
     * agreementChecked, 8 codeInputVisible, 16 sendSmsEnabled, 32 loginEnabled. For example, mask
     * 62 keeps every field of auth except mobile, which comes from the argument, and mask 0
     * ignores auth's fields entirely.
     */
    public static AuthSmsLoginUiState copy(AuthSmsLoginUiState auth, String mobile, String code, boolean agreementChecked, boolean codeInputVisible, boolean sendSmsEnabled, boolean loginEnabled, int mask) {
        if ((mask & 1) != 0) {
            mobile = auth.mobile;
        }
        String newMobile = mobile;
        if ((mask & 2) != 0) {
            code = auth.code;
        }
        String newCode = code;
        if ((mask & 4) != 0) {
            agreementChecked = auth.agreementChecked;
        }
        boolean newAgreementChecked = agreementChecked;
        if ((mask & 8) != 0) {
            codeInputVisible = auth.codeInputVisible;
        }
        boolean newCodeInputVisible = codeInputVisible;
        if ((mask & 16) != 0) {
            sendSmsEnabled = auth.sendSmsEnabled;
        }
        boolean newSendSmsEnabled = sendSmsEnabled;
        if ((mask & 32) != 0) {
            loginEnabled = auth.loginEnabled;
        }
        // Fails with NullPointerException on a null auth, even when mask is 0 and no field was
        // read from it.
        auth.getClass();
        return new AuthSmsLoginUiState(newMobile, newCode, newAgreementChecked, newCodeInputVisible, newSendSmsEnabled, loginEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthSmsLoginUiState)) {
            return false;
        }
        AuthSmsLoginUiState authSmsLoginUiState = (AuthSmsLoginUiState) obj;
        return this.mobile.equals(authSmsLoginUiState.mobile) && this.code.equals(authSmsLoginUiState.code) && this.agreementChecked == authSmsLoginUiState.agreementChecked && this.codeInputVisible == authSmsLoginUiState.codeInputVisible && this.sendSmsEnabled == authSmsLoginUiState.sendSmsEnabled && this.loginEnabled == authSmsLoginUiState.loginEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loginEnabled) + BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean(HashBuilder.hashMix(this.mobile.hashCode() * 31, 31, this.code), 31, this.agreementChecked), 31, this.codeInputVisible), 31, this.sendSmsEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageFormatter.newBuilderFour("AuthSmsLoginUiState(mobile=", this.mobile, ", code=", this.code, ", agreementChecked=");
        MessageFormatter.appendBoolPairs(builder, this.agreementChecked, ", codeInputVisible=", this.codeInputVisible, ", sendSmsEnabled=");
        builder.append(this.sendSmsEnabled);
        builder.append(", loginEnabled=");
        builder.append(this.loginEnabled);
        builder.append(")");
        return builder.toString();
    }
}
