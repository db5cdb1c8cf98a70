/*
 * Immutable response model holding a nullable live name and start time, mapped to JSON names by
 * @JsonField. Both fields start null and have no setters; equals, hashCode and toString are based
 * on both values.
 */
package unnamed;

public final class LiveBookCreateResp {

    @JsonField("liveName")
    private final String liveName = null;

    @JsonField("liveStartTime")
    private final Long liveStartTime = null;

    public LiveBookCreateResp() {
    }

    public final String getLiveName() {
        return this.liveName;
    }

    public final Long getLiveStartTime() {
        return this.liveStartTime;
    }

    public final int hashCode() {
        String str = this.liveName;
        int i = 0;
        // Name hash times 31 plus the start-time hash, with null counting as 0, so an instance
        // with both fields null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Long l = this.liveStartTime;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBookCreateResp)) {
            return false;
        }
        LiveBookCreateResp liveBookCreateResp = (LiveBookCreateResp) obj;
        // areEqual handles nulls, so two instances with both fields null are equal.
        if (!KotlinChecks.areEqual(this.liveName, liveBookCreateResp.liveName)) {
            return false;
        }
        return KotlinChecks.areEqual(this.liveStartTime, liveBookCreateResp.liveStartTime);
    }

    public final String toString() {
        return "LiveBookCreateResp(liveName=" + this.liveName + ", liveStartTime=" + this.liveStartTime + ")";
    }
}
