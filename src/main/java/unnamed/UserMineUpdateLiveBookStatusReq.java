/*
 * Request body that sets a status on one user live-book entry, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class UserMineUpdateLiveBookStatusReq {
    @JsonName("status")
    private final String status;
    @JsonName("userLiveBookId")
    private final String userLiveBookId;

    public UserMineUpdateLiveBookStatusReq(String userLiveBookId, String status) {
        // getClass() throws NullPointerException for a null status; userLiveBookId may be null.
        status.getClass();
        this.userLiveBookId = userLiveBookId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineUpdateLiveBookStatusReq)) {
            return false;
        }
        UserMineUpdateLiveBookStatusReq userMineUpdateLiveBookStatusReq = (UserMineUpdateLiveBookStatusReq) obj;
        return ObjectUtils.areEqual(this.userLiveBookId, userMineUpdateLiveBookStatusReq.userLiveBookId) && ObjectUtils.areEqual(this.status, userMineUpdateLiveBookStatusReq.status);
    }

    @Override
    public final int hashCode() {
        String userLiveBookId = this.userLiveBookId;
        // status is hashed directly because the constructor rejects null. A null id contributes 0,
        // so the hash is then just the hash of status.
        return this.status.hashCode() + ((userLiveBookId == null ? 0 : userLiveBookId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat5("UserMineUpdateLiveBookStatusReq(userLiveBookId=", this.userLiveBookId, ", status=", this.status, ")");
    }
}
