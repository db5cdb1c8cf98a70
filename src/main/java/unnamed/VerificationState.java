/*
 * Immutable snapshot of a verification form: the entered mobile and code, the seconds left on a
 * countdown, whether an SMS can be sent, whether the form can be submitted, and whether it
 * succeeded. Equality and hashing use all six fields, and toString prints them under the name
 * State.
 */
package unnamed;

public final class VerificationState {
    public final String mobile;
    public final String code;
    public final long remainingSeconds;
    public final boolean canSendSms;
    public final boolean canSubmit;
    public final boolean succeeded;

    public VerificationState(String mobile, String code, long remainingSeconds, boolean canSendSms, boolean canSubmit, boolean succeeded) {
        this.mobile = mobile;
        this.code = code;
        this.remainingSeconds = remainingSeconds;
        this.canSendSms = canSendSms;
        this.canSubmit = canSubmit;
        this.succeeded = succeeded;
    }

    /**
     * The same reference is equal at once. Otherwise mobile and code are compared with
     * String.equals, so this object's two strings must be non-null, and the other four fields by
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VerificationState) {
                VerificationState other = (VerificationState) o;
                if (this.mobile.equals(other.mobile) && this.code.equals(other.code) && this.remainingSeconds == other.remainingSeconds && this.canSendSms == other.canSendSms && this.canSubmit == other.canSubmit && this.succeeded == other.succeeded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Feeds mobile, code, remainingSeconds, canSendSms and canSubmit in that order through
        // helpers given factor 31. It then adds Boolean.hashCode(succeeded), which is 1231 for
        // true and 1237 for false.
        int i = SharedOutline.hashString(this.mobile.hashCode() * 31, 31, this.code);
        return Boolean.hashCode(this.succeeded) + BitUtils.hashBoolean(BitUtils.hashBoolean(CommonUtils4.hashCombine(i, 31, this.remainingSeconds), 31, this.canSendSms), 31, this.canSubmit);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("State(mobile=");
        sb.append(this.mobile);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", remainingSeconds=");
        sb.append(this.remainingSeconds);
        sb.append(", canSendSms=");
        sb.append(this.canSendSms);
        sb.append(", canSubmit=");
        sb.append(this.canSubmit);
        sb.append(", succeeded=");
        sb.append(this.succeeded);
        sb.append(")");
        return sb.toString();
    }
}
