/*
 * Wraps a MainTab as a key. equals compares tab by reference, so two keys match only when they
 * hold the same MainTab instance, and hashCode requires a non-null tab.
 */
package unnamed;

public final class MainTabKey extends ObjectUtils {
    public final MainTab tab;

    public MainTabKey(MainTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MainTabKey) {
                MainTabKey otherKey = (MainTabKey) other;
                if (tab == otherKey.tab) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return tab.hashCode();
    }

    @Override
    public final String toString() {
        return "MainTab(tab=" + tab + ")";
    }
}
