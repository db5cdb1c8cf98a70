/*
 * Immutable record of a banner id and four strings (title, cover URL, live path, raw URL), with
 * equality, hashing and text form covering all five fields.
 */
package unnamed;

public final class LivePopupSummary {
    public final long bannerId;
    public final String coverUrl;
    public final String livePath;
    public final String title;
    public final String rawUrl;

    public LivePopupSummary(long bannerId, String title, String coverUrl, String livePath, String rawUrl) {
        this.bannerId = bannerId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.livePath = livePath;
        this.rawUrl = rawUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LivePopupSummary) {
                LivePopupSummary livePopupSummary = (LivePopupSummary) obj;
                // Title is compared null-safely through ObjectUtils.areEqual, while the other
                // three strings are dereferenced directly, so they must be non-null here.
                if (this.bannerId == livePopupSummary.bannerId && ObjectUtils.areEqual(this.title, livePopupSummary.title) && this.coverUrl.equals(livePopupSummary.coverUrl) && this.livePath.equals(livePopupSummary.livePath) && this.rawUrl.equals(livePopupSummary.rawUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id's hash times 31; for bannerId 5, Long.hashCode gives 5 and this
        // yields 155.
        int hashCode = Long.hashCode(this.bannerId) * 31;
        String str = this.title;
        // A null title adds 0, matching its null-tolerant comparison in equals; the sum is
        // multiplied by 31 before coverUrl and livePath are folded in.
        int combined = HashCodes.combine(HashCodes.combine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.coverUrl), 31, this.livePath);
        return this.rawUrl.hashCode() + combined;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LivePopupSummary(bannerId=");
        sb.append(this.bannerId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", livePath=");
        sb.append(this.livePath);
        sb.append(", rawUrl=");
        sb.append(this.rawUrl);
        sb.append(')');
        return sb.toString();
    }
}
