/*
 * Value key made of LiveBridgeParams, a user id and a tenant id. Two keys are equal only when all
 * three fields are equal, and the hash combines all three. hashCode dereferences every field, so
 * all three must be non-null.
 */
package unnamed;

public final class LiveBridgeSessionKey {
    public final LiveBridgeParams params;

    public final String userId;

    public final String tenantId;

    public LiveBridgeSessionKey(LiveBridgeParams params, String userId, String tenantId) {
        this.params = params;
        this.userId = userId;
        this.tenantId = tenantId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LiveBridgeSessionKey) {
                LiveBridgeSessionKey otherKey = (LiveBridgeSessionKey) other;
                if (params.equals(otherKey.params) && userId.equals(otherKey.userId) && tenantId.equals(otherKey.tenantId)) {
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
        // Combined with the usual multiplier of 31: field hashes p, u and t give (p*31+u)*31+t,
        // with int overflow wrapping around.
        var result = params.hashCode();
        result = result * 31 + userId.hashCode();
        result = result * 31 + tenantId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "LiveBridgeSession(params=" + params + ", userId=" + userId + ", tenantId=" + tenantId + ")";
    }
}
