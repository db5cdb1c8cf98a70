/*
 * Value holder for a tab name, equal to and hashed by that name alone.
 */
package unnamed;

public final class MainTab3 {

    public final String tab;

    public MainTab3(String string) {
        super();
        this.tab = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MainTab3)) {
                return false;
            }
            // String.equals on this.tab means a null tab throws here, as it does in hashCode;
            // construct it with a non-null name.
            if (!this.tab.equals(((MainTab3)object).tab)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concatThree("MainTab(tab=", this.tab, ")");
    }
}
