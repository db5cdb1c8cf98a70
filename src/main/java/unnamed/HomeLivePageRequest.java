/*
 * Request value that carries only tenantIds. Equality and hashing depend on that field alone, and
 * toString prints fixed values for every other field: page 1, page size 20, and null for the rest.
 */
package unnamed;

public final class HomeLivePageRequest {

    public final String tenantIds;

    public HomeLivePageRequest(String str) {
        this.tenantIds = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeLivePageRequest)) {
            return false;
        }
        HomeLivePageRequest homeLivePageRequest = (HomeLivePageRequest) obj;
        // tenantIds must be non-null here, since equals is called on it.
        if (this.tenantIds.equals(homeLivePageRequest.tenantIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes tenantIds with constant terms only, so two requests with equal tenantIds always
        // get equal hashes, as equals requires.
        int hash = IntHashing.combine(1, StringHashing.combine(Integer.hashCode(1) * 31, 923521, this.tenantIds), 31);
        return Integer.hashCode(20) + hash;
    }

    @Override
    public final String toString() {
        return StringHelper.concat("HomeLivePageReq(displayPage=1, tenantIds=", this.tenantIds,
                ", tenantIdStr=null, cityTenantIds=null, version=null, pageNo=1, pageSize=20)");
    }
}
