/*
 * Request body with a caller-given storeId and a source fixed to "0", both serialized under their
 * JsonProperty names. Equality, hashCode and toString all cover both fields.
 */
package unnamed;

public final class UserMineBindStoreRequest {
    @JsonProperty("storeId")
    private final String storeId;
    /**
     * Every instance has the same source, so in practice equality depends only on storeId.
     */
    @JsonProperty("source")
    private final String source = "0";

    public UserMineBindStoreRequest(String str) {
        this.storeId = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineBindStoreRequest)) {
            return false;
        }
        UserMineBindStoreRequest userMineBindStoreRequest = (UserMineBindStoreRequest) obj;
        if (ObjectUtils.equals(this.storeId, userMineBindStoreRequest.storeId)) {
            return ObjectUtils.equals(this.source, userMineBindStoreRequest.source);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.storeId;
        String str2 = this.source;
        // Computes 31 * hash(storeId) + hash(source), with null counting as 0; a null storeId
        // leaves just the hash of "0".
        return (str2 != null ? str2.hashCode() : 0) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.storeId;
        return LogStringHelper.join("UserMineBindStoreReq(storeId=", str, ", source=", this.source, ")");
    }
}
