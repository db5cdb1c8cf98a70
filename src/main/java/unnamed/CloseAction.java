/*
 * Marker object for a close action: every CloseAction is equal to any other, with a fixed hash and
 * the text Close.
 */
package unnamed;

public final class CloseAction extends ObjectUtils {

    public static final CloseAction INSTANCE = new CloseAction();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CloseAction;
    }

    public int hashCode() {
        return -308521262;
    }

    public String toString() {
        return "Close";
    }
}
