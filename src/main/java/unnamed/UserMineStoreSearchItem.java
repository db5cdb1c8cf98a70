/*
 * Immutable value with an id, a name that may be null, a required manager name and a distance that
 * may be null. It is compared and hashed on all four fields and printed in a data-style string.
 */
package unnamed;

public final class UserMineStoreSearchItem {
    public final long id;
    public final String name;
    public final String managerName;
    public final Double distanceMeters;

    public UserMineStoreSearchItem(long id, String name, String managerName, Double d) {
        // Only managerName is null-checked, and a null there throws NullPointerException; name and
        // distanceMeters may be null.
        managerName.getClass();
        this.id = id;
        this.name = name;
        this.managerName = managerName;
        this.distanceMeters = d;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true at once on identity; otherwise all four fields must match, id by value and
        // the rest through ObjectUtils.areEqual.
        if (this != obj) {
            if (obj instanceof UserMineStoreSearchItem) {
                UserMineStoreSearchItem userMineStoreSearchItem = (UserMineStoreSearchItem) obj;
                if (this.id == userMineStoreSearchItem.id && ObjectUtils.areEqual(this.name, userMineStoreSearchItem.name) && ObjectUtils.areEqual(this.managerName, userMineStoreSearchItem.managerName) && ObjectUtils.areEqual(this.distanceMeters, userMineStoreSearchItem.distanceMeters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null name hashes like an empty string, so a null name and a "" name collide while
        // equal objects still hash equally.
        int hashMix = TextUtils2.hashMix(Long.hashCode(this.id) * 31, 31, this.name == null ? "" : this.name);
        int i = 31;
        int hashMix2 = TextUtils2.hashMix(hashMix, i, this.managerName);
        Double d = this.distanceMeters;
        // A null distance adds 0; managerName needs no null case because the constructor already
        // rejects null.
        return hashMix2 + (d == null ? 0 : d.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserMineStoreSearchItem(id=");
        long j = this.id;
        String str = this.name;
        sb.append(j);
        sb.append(", name=");
        sb.append(str);
        sb.append(", managerName=");
        sb.append(this.managerName);
        sb.append(", distanceMeters=");
        sb.append(this.distanceMeters);
        sb.append(")");
        return sb.toString();
    }
}
