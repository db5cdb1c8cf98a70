/*
 * Value key that pairs a user id with an app version, so cached device floors are kept apart per
 * user and per version. Equality and hashing both use the two fields.
 */
package unnamed;

public final class DevicesFloorCacheKey {
    public final String appVersion;
    public final long centerUserId;

    public DevicesFloorCacheKey(long centerUserId, String appVersion) {
        this.centerUserId = centerUserId;
        this.appVersion = appVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevicesFloorCacheKey)) {
            return false;
        }
        DevicesFloorCacheKey devicesFloorCacheKey = (DevicesFloorCacheKey) obj;
        if (this.centerUserId != devicesFloorCacheKey.centerUserId) {
            return false;
        }
        return ObjectUtils.areEqual(this.appVersion, devicesFloorCacheKey.appVersion);
    }

    public final int hashCode() {
        // For centerUserId 1, Long.hashCode gives 1, so the hash is 31 plus the version's hash. A
        // null appVersion throws here.
        return this.appVersion.hashCode() + (Long.hashCode(this.centerUserId) * 31);
    }

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create(this.centerUserId, "MyDevicesFloorCacheKey(centerUserId=", ", appVersion=", this.appVersion);
        // Closes the parenthesis opened by the prefix passed to the builder.
        builder.append(")");
        return builder.toString();
    }
}
