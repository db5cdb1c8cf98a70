/*
 * An AuthState value for a logged-in session, made of a nullable centre user id and a session
 * generation. Two instances are equal only when both fields match, and hashCode combines the same
 * two fields.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class LoggedIn implements AuthState {
    public final Long centerUserId;
    public final long sessionGeneration;

    public LoggedIn(long sessionGeneration, Long centerUserId) {
        this.centerUserId = centerUserId;
        this.sessionGeneration = sessionGeneration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedIn)) {
            return false;
        }
        LoggedIn loggedIn = (LoggedIn) obj;
        if (!Intrinsics.areEqual(this.centerUserId, loggedIn.centerUserId) || this.sessionGeneration != loggedIn.sessionGeneration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        Long l = this.centerUserId;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        // Computes 31 times the id's hash, with null counting as 0, plus the generation's hash.
        // For example, a null id with generation 5 gives 0 + 5 = 5.
        return Long.hashCode(this.sessionGeneration) + (i * 31);
    }

    @Override
    public final String toString() {
        return "LoggedIn(centerUserId=" + this.centerUserId + ", sessionGeneration=" + this.sessionGeneration + ")";
    }
}
