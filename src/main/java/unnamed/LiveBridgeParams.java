/*
 * Immutable holder for five live-stream fields, all nullable. Equality, hashing and the text form
 * are each built from every field.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class LiveBridgeParams {
    public final String cover;
    public final String liveId;
    public final String liveName;
    public final String liveTenantId;
    public final Integer status;

    public LiveBridgeParams(String liveId, String liveName, String liveTenantId, String cover, Integer status) {
        this.liveId = liveId;
        this.liveName = liveName;
        this.liveTenantId = liveTenantId;
        this.cover = cover;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBridgeParams)) {
            return false;
        }
        LiveBridgeParams liveBridgeParams = (LiveBridgeParams) obj;
        // Compares each field with Intrinsics.areEqual, which treats two nulls as equal, so
        // instances whose missing fields match are still equal.
        if (!Intrinsics.areEqual(this.liveId, liveBridgeParams.liveId) || !Intrinsics.areEqual(this.liveName, liveBridgeParams.liveName) || !Intrinsics.areEqual(this.liveTenantId, liveBridgeParams.liveTenantId) || !Intrinsics.areEqual(this.cover, liveBridgeParams.cover) || !Intrinsics.areEqual(this.status, liveBridgeParams.status)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the five fields in declaration order with multiplier 31, and a null field adds 0.
     * Example: when every field is null, each step stays 0, so the hash is 0.
     */
    public final int hashCode() {
        String id = this.liveId;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.liveName;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String tenantId = this.liveTenantId;
        int tenantHash = (nameHash + (tenantId == null ? 0 : tenantId.hashCode())) * 31;
        String coverUrl = this.cover;
        int coverHash = (tenantHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        Integer liveStatus = this.status;
        return coverHash + (liveStatus != null ? liveStatus.hashCode() : 0);
    }

    /**
     * Renders as LiveBridgeParams(liveId=..., ..., status=...), and a null field prints as the
     * text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("LiveBridgeParams(liveId=");
        sb.append(this.liveId);
        sb.append(", liveName=");
        sb.append(this.liveName);
        sb.append(", liveTenantId=");
        sb.append(this.liveTenantId);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(')');
        return sb.toString();
    }
}
