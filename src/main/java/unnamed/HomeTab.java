/*
 * Immutable value for a home tab holding an id, a non-null name and a product flag; two tabs are
 * equal only when all three fields match. The constructor rejects a null name with a
 * NullPointerException through getClass().
 */
package unnamed;

public final class HomeTab {
    public final long id;
    public final boolean isProduct;
    public final String name;
    public HomeTab(long id, String name, boolean isProduct) {
        name.getClass();
        this.id = id;
        this.name = name;
        this.isProduct = isProduct;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTab)) {
            return false;
        }
        HomeTab homeTab = (HomeTab) obj;
        return this.id == homeTab.id && ObjectUtils.areEqual(this.name, homeTab.name) && this.isProduct == homeTab.isProduct;
    }
    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal tabs give equal hashes.
        return Boolean.hashCode(this.isProduct) + HashUtils.combineHash(Long.hashCode(this.id) * 31, 31, this.name);
    }
    @Override
    public final String toString() {
        StringBuilder sbR = StringBuilderFactory.buildStringBuilder(this.id, "HomeTab(id=", ", name=", this.name);
        sbR.append(", isProduct=");
        sbR.append(this.isProduct);
        sbR.append(")");
        return sbR.toString();
    }
}
