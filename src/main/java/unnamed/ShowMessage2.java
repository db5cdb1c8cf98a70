/*
 * Carries one message string as a UI event. Equality and hash use that message, which must be
 * non-null, and toString labels it ShowMessage.
 */
package unnamed;

public final class ShowMessage2 implements UiEvent {
    public final String message;

    public ShowMessage2(String str) {
        this.message = str;
    }

    public String toString() {
        return StringHelper.concatThree("ShowMessage(message=", this.message, ")");
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowMessage2) && this.message.equals(((ShowMessage2) obj).message);
    }
}
