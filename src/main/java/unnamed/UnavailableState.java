/*
 * Pre-login result for the unavailable case, holding a failure reason and an optional message,
 * with value equality and hashing. toString prints it as "Unavailable(...)".
 */
package unnamed;

public final class UnavailableState implements PreLoginResult {
    public final PreLoginFailure reason;
    public final String message;

    public UnavailableState(PreLoginFailure reason, String message) {
        this.reason = reason;
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnavailableState)) {
            return false;
        }
        UnavailableState unavailableState = (UnavailableState) other;
        // reason is compared with ==, so equality is by identity, while message is compared with
        // the null-aware areEqual.
        return this.reason == unavailableState.reason && ObjectUtils.areEqual(this.message, unavailableState.message);
    }

    public int hashCode() {
        // reason is hashed without a null check, so it must be non-null; a null message adds 0.
        int hash = this.reason.hashCode() * 31;
        String message = this.message;
        return hash + (message == null ? 0 : message.hashCode());
    }

    public String toString() {
        return "Unavailable(reason=" + this.reason + ", message=" + this.message + ")";
    }
}
