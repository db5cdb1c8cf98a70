/*
 * Channel state that records the throwable that closed it; two instances are equal when their
 * causes are equal, and a null cause hashes to 0.
 */
package unnamed;

public final class ClosedWithCause extends ChannelState {
    public final Throwable cause;

    public ClosedWithCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClosedWithCause && ObjectUtils.isEqual(this.cause, ((ClosedWithCause) other).cause);
	}

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
	}

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
	}
}
