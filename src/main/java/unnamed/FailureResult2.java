/*
 * Location result that carries a failure message. Equality and hash use only that message.
 */
package unnamed;

public final class FailureResult2 implements LocationResult {
    public final String message;

    public FailureResult2(String str) {
        this.message = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two failures are equal when their messages are equal. message must be non-null for this
        // to work.
        return (obj instanceof FailureResult2) && this.message.equals(((FailureResult2) obj).message);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // A message "timeout" gives "Failure(message=timeout)".
        return StringHelper.concatThree("Failure(message=", this.message, ")");
    }
}
