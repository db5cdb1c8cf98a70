/*
 * Request body naming a user and tenant for a live-book status change, serialized under the
 * JsonKey field names. The status is fixed at "3", and the constructor always leaves
 * userLiveBookId null. Equality, hashing and toString cover all four fields.
 */
package unnamed;

public final class LiveBookStatusReq {

    @JsonKey("userLiveBookId")
    private final String userLiveBookId;

    @JsonKey("userId")
    private final String userId;

    @JsonKey("tenantId")
    private final String tenantId;

    @JsonKey("status")
    private final String status = "3";

    public LiveBookStatusReq(String userId, String tenantId) {
        // With no book id set, hashCode falls back to 0 for this field instead of calling hashCode
        // on null.
        this.userLiveBookId = null;
        this.userId = userId;
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBookStatusReq)) {
            return false;
        }
        LiveBookStatusReq liveBookStatusReq = (LiveBookStatusReq) obj;
        return ObjectUtils.areEqual(this.userLiveBookId, liveBookStatusReq.userLiveBookId) && ObjectUtils.areEqual(this.userId, liveBookStatusReq.userId) && ObjectUtils.areEqual(this.tenantId, liveBookStatusReq.tenantId) && ObjectUtils.areEqual(this.status, liveBookStatusReq.status);
    }

    @Override
    public int hashCode() {
        String str = this.userLiveBookId;
        // userId and tenantId go through the mixing helper rather than direct hashCode calls;
        // status, which is never null, is added last.
        return this.status.hashCode() + HashHelper.hashMix(HashHelper.hashMix((str == null ? 0 : str.hashCode()) * 31, 31, this.userId), 31, this.tenantId);
    }

    @Override
    public String toString() {
        String bookId = this.userLiveBookId;
        String userId = this.userId;
        String tenantId = this.tenantId;
        String status = this.status;
        return StringHelper.appendAll(StringHelper.builderOf("LiveBookStatusReq(userLiveBookId=", bookId, ", userId=", userId, ", tenantId="), tenantId, ", status=", status, ")");
    }
}
