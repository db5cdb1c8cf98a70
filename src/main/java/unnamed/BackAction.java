/*
 * Stateless marker value that prints as "Back"; any two BackAction objects compare equal and share
 * one fixed hash code.
 */
package unnamed;

public final class BackAction extends ObjectUtils {
    public static final BackAction INSTANCE = new BackAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances alike.
        return 1098385613;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
