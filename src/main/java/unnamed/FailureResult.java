/*
 * Carries an error message as a value: two instances are equal exactly when their messages are
 * equal, and the hash comes from the message alone.
 */
package unnamed;

public final class FailureResult implements ScanResult2 {
    public final String message;

    public FailureResult(String str) {
        this.message = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        FailureResult failureResult = (FailureResult) obj;
        // The message must be non-null for equals and hashCode to work.
        return this.message.equals(failureResult.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.concatThree("Failed(message=", this.message, ")");
    }
}
