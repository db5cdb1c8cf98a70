/*
 * An immutable value pairing a user id with a generation number. Equality, hashing and toString
 * all use exactly these two longs.
 */
package unnamed;

public final class MobileBindingTicket {
    public final long userId;
    public final long generation;

    public MobileBindingTicket(long userId, long generation) {
        this.userId = userId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobileBindingTicket)) {
            return false;
        }
        MobileBindingTicket other = (MobileBindingTicket) o;
        if (userId != other.userId) {
            return false;
        }
        return generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(userId) + hash(generation), so tickets that are equal always get
        // the same hash.
        int result = Long.hashCode(userId) * 31;
        return Long.hashCode(generation) + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form MobileBindingTicket(userId=..., generation=...).
        StringBuilder builder = LogStringHelper.appendLong(userId, "MobileBindingTicket(userId=", ", generation=");
        return StringBuilderHelper.finishWithLong(generation, ")", builder);
    }
}
