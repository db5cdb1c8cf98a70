/*
 * Value key combining a center user id with a tenant id; two keys are equal only when both parts
 * match, and the hash is built from both.
 */
package unnamed;

public final class RequestContext {

    public final String tenantId;
    public final long centerUserId;

    public RequestContext(long centerUserId, String tenantId) {
        this.centerUserId = centerUserId;
        this.tenantId = tenantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // tenantId must not be null: equals and hashCode call methods on it and would throw
            // NullPointerException.
            return (obj instanceof RequestContext) && this.centerUserId == ((RequestContext) obj).centerUserId && this.tenantId.equals(((RequestContext) obj).tenantId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and a tenant hash of 7 give Long.hashCode(1)*31+7 = 38.
        return this.tenantId.hashCode() + (Long.hashCode(this.centerUserId) * 31);
    }

    @Override
    public final String toString() {
        return CommonUtils4.newBuilder(this.centerUserId, "RequestContext(centerUserId=", ", tenantId=", this.tenantId).append(")").toString();
    }
}
