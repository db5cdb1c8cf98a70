/*
 * Immutable request body for one page of results, giving a page number, a page size and a status
 * value. Value equality covers all three ints.
 */
package unnamed;

public final class UserMineLiveBookPageRequest {

    @JsonField("pageNo")
    private final int pageNo;

    @JsonField("pageSize")
    private final int pageSize;

    @JsonField("status")
    private final int status;

    /**
     * Values are stored unchecked: zero or negative page numbers and sizes pass straight through.
     */
    public UserMineLiveBookPageRequest(int pageNo, int pageSize, int status) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineLiveBookPageRequest)) {
            return false;
        }
        UserMineLiveBookPageRequest req = (UserMineLiveBookPageRequest) obj;
        // The three ints are compared in order, and any mismatch returns false.
        if (this.pageNo != req.pageNo) {
            return false;
        }
        if (this.pageSize != req.pageSize) {
            return false;
        }
        return this.status == req.status;
    }

    @Override
    public final int hashCode() {
        // Combines pageNo times 31 with pageSize through the helper, then adds status.
        // Integer.hashCode returns the int itself, so status is added unchanged.
        return Integer.hashCode(this.status) + MiscUtils.hashCombineInts(this.pageSize, Integer.hashCode(this.pageNo) * 31, 31);
    }

    @Override
    public final String toString() {
        int pageNo = this.pageNo;
        int pageSize = this.pageSize;
        int status = this.status;
        // Output looks like UserMineLiveBookPageReq(pageNo=1, pageSize=20, status=0), with a
        // prefix that differs from the class name.
        return StringHelper.appendIntAndString(BuilderHelpers.startWithTwoInts(pageNo, pageSize, "UserMineLiveBookPageReq(pageNo=", ", pageSize=", ", status="), status, ")");
    }
}
