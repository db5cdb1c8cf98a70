/*
 * Failure result carrying a message. It is compared and hashed by that message alone and printed
 * as Failed(message=...).
 */
package unnamed;

public final class FailedResult2 extends ResultBase {

    public final String message;

    public FailedResult2(String message) {
        // A null message makes equals with another FailedResult2, and hashCode, throw
        // NullPointerException.
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FailedResult2) && this.message.equals(((FailedResult2) other).message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return StringHelper.concatThree("Failed(message=", this.message, ")");
    }
}
