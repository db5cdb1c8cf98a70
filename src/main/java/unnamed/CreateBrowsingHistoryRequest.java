/*
 * Request payload pairing an integer type with a content id, whose fields carry the JSON names
 * "type" and "contentId". The constructor throws on a null contentId, which lets hashCode call
 * contentId.hashCode() without a null check.
 */
package unnamed;

public final class CreateBrowsingHistoryRequest {
    @JsonField("type")
    private final int type;
    @JsonField("contentId")
    private final String contentId;

    public CreateBrowsingHistoryRequest(int type, String contentId) {
        contentId.getClass();
        this.type = type;
        this.contentId = contentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateBrowsingHistoryRequest)) {
            return false;
        }
        CreateBrowsingHistoryRequest other = (CreateBrowsingHistoryRequest) o;
        if (type != other.type) {
            return false;
        }
        if (!ObjectUtils.areEqual(contentId, other.contentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is type * 31 plus the content id's hash; for type 2 that is 62 plus the string
        // hash.
        int hash = Integer.hashCode(type) * 31;
        return contentId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CreateBrowsingHistoryReq(type=" + type + ", contentId=" + contentId + ")";
    }
}
