/*
 * Identifies a user within one session generation: equals and hashCode use both fields, so the
 * same user id with another generation is a different value.
 */
package unnamed;

public final class TrackedUser {
    public final String userId;
    public final long sessionGeneration;

    public TrackedUser(final String userId, final long sessionGeneration) {
        // Throws NullPointerException for a null userId at construction, so later
        // userId.hashCode() calls always have a non-null target.
        userId.getClass();
        this.userId = userId;
        this.sessionGeneration = sessionGeneration;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof TrackedUser && ObjectUtils.areEqual(this.userId, ((TrackedUser)o).userId) && this.sessionGeneration == ((TrackedUser)o).sessionGeneration);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.sessionGeneration) + this.userId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final String userId = this.userId;
        final long sessionGeneration = this.sessionGeneration;
        final StringBuilder sb = new StringBuilder();
        sb.append("TrackedUser(userId=");
        sb.append(userId);
        sb.append(", sessionGeneration=");
        sb.append(sessionGeneration);
        sb.append(")");
        return sb.toString();
    }
}
