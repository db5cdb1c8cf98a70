/*
 * Data class for one store entry read from JSON, with each field bound to the key given in its
 * @JsonName and able to be null. Four fields have getters; longitude and latitude are used only by
 * equals, hashCode and toString. equals and hashCode cover all six fields, so two entries are
 * equal exactly when every field matches.
 */
package unnamed;

public final class UserMineStoreListResp {
    @JsonName("id")
    private final Long id = null;
    @JsonName("name")
    private final String name = null;
    @JsonName("managerNickname")
    private final String managerNickname = null;
    @JsonName("longitude")
    private final Double longitude = null;
    @JsonName("latitude")
    private final Double latitude = null;
    @JsonName("distance")
    private final Double distance = null;

    /**
     * Equal when the other object is this same instance, or a UserMineStoreListResp whose six
     * fields all match, with null matching null. The first mismatch leaves block11 with false.
     */
    public final boolean equals(Object object) {
        boolean bl;
        block11: {
            boolean bl2;
            block10: {
                bl = true;
                if (this == object) break block10;
                bl2 = object instanceof UserMineStoreListResp;
                bl = false;
                if (!bl2) break block11;
                object = (UserMineStoreListResp)object;
                if (!ObjectUtils.areEqual(this.id, ((UserMineStoreListResp)object).id)) break block11;
                if (!ObjectUtils.areEqual(this.name, ((UserMineStoreListResp)object).name)) break block11;
                if (!ObjectUtils.areEqual(this.managerNickname, ((UserMineStoreListResp)object).managerNickname)) break block11;
                if (!ObjectUtils.areEqual(this.longitude, ((UserMineStoreListResp)object).longitude)) break block11;
                if (!ObjectUtils.areEqual(this.latitude, ((UserMineStoreListResp)object).latitude)) break block11;
                if (ObjectUtils.areEqual(this.distance, ((UserMineStoreListResp)object).distance)) break block10;
                break block11;
            }
            bl = true;
        }
        return bl;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getManagerNickname() {
        return this.managerNickname;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Combines the six field hashes as h = h * 31 + fieldHash, with null counting as 0. For
     * example, only id = 1 set gives 1 * 31^5 = 28629151. Fields that equals finds equal therefore
     * give the same hash.
     */
    public final int hashCode() {
        int n;
        Object object = this.id;
        int n2 = (object == null ? 0 : ((Long)object).hashCode()) * 31;
        object = this.name;
        int n3 = (n2 + (object == null ? 0 : ((String)object).hashCode())) * 31;
        object = this.managerNickname;
        int n4 = (n3 + (object == null ? 0 : ((String)object).hashCode())) * 31;
        object = this.longitude;
        int n5 = (n4 + (object == null ? 0 : ((Double)object).hashCode())) * 31;
        object = this.latitude;
        int n6 = (n5 + (object == null ? 0 : ((Double)object).hashCode())) * 31;
        object = this.distance;
        n = object == null ? 0 : ((Double)object).hashCode();
        return n6 + n;
    }

    /**
     * Lists all six fields, with null ones printed as the text null.
     */
    public final String toString() {
        return "UserMineStoreListResp(id=" + this.id + ", name=" + this.name + ", managerNickname=" + this.managerNickname + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", distance=" + this.distance + ")";
    }
}
