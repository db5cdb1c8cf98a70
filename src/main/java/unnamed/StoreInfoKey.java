/*
 * Composite key identifying a store by tenant id plus numeric store id. Equal keys produce equal
 * hashes, so it can serve as a hash map key.
 */
package unnamed;

public final class StoreInfoKey {
    public final String tenantId;

    public final long storeId;

    public StoreInfoKey(final String tenantId, final long storeId) {
        this.tenantId = tenantId;
        this.storeId = storeId;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean ans = true;
        if (this != other) {
            if (!(other instanceof StoreInfoKey)) {
                return false;
            }
            // Both parts must match; tenantId is compared with equals and must be non-null.
            final boolean flag = tenantId.equals(((StoreInfoKey)other).tenantId);
            final long a = storeId;
            final long b = ((StoreInfoKey) other).storeId;
            ans = flag && a == b;
        }

        return ans;
    }

    @Override
    public final int hashCode() {
        final int beans = tenantId.hashCode();
        final long base = storeId;
        final int moved = Long.hashCode(base);

        // For example, tenantId hash 10 and storeId 3 give 10*31 + Long.hashCode(3) = 310 + 3 =
        // 313.
        return beans * 31 + moved;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("StoreInfoKey(tenantId=");
        sb.append(tenantId);
        sb.append(", storeId=");
        sb.append(storeId);
        sb.append(")");
        return sb.toString();
    }
}
