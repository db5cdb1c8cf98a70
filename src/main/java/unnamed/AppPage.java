/*
 * Wraps one MenuEntry as a value whose equality, hash and text all derive from kind alone.
 */
package unnamed;

public final class AppPage extends ObjectUtils {
    public final MenuEntry kind;

    public AppPage(MenuEntry menuEntry) {
        this.kind = menuEntry;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPage)) {
            return false;
        }
        // Compares kind by identity rather than equals(), so two pages match only when they share
        // the same kind instance.
        if (this.kind != ((AppPage) obj).kind) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return this.kind.hashCode();
    }

    @Override
    public String toString() {
        return "AppPage(kind=" + this.kind + ')';
    }
}
