/*
 * An immutable value holder for four strings, any of which may be null. `equals`, `hashCode` and
 * `toString` each cover all four fields in declaration order, so two instances built from equal
 * strings are interchangeable as map keys or in diffing.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class FeedDisplayMeta {
    public final String tagText;
    public final String statsText;
    public final String durationText;
    public final String coverBadgeText;

    /**
     * The arguments map positionally to tag, stats, duration and cover badge text. Swapping two of
     * them compiles silently, because all four are `String`.
     */
    public FeedDisplayMeta(String str, String str2, String str3, String str4) {
        this.tagText = str;
        this.statsText = str2;
        this.durationText = str3;
        this.coverBadgeText = str4;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedDisplayMeta)) {
            return false;
        }
        FeedDisplayMeta feedDisplayMeta = (FeedDisplayMeta) obj;
        // `Intrinsics.areEqual` treats two nulls as equal and otherwise calls `equals`. The first
        // field that differs ends the comparison.
        if (!Intrinsics.areEqual(this.tagText, feedDisplayMeta.tagText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statsText, feedDisplayMeta.statsText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationText, feedDisplayMeta.durationText)) {
            return false;
        }
        return Intrinsics.areEqual(this.coverBadgeText, feedDisplayMeta.coverBadgeText);
    }

    public int hashCode() {
        String str = this.tagText;
        int i = 0;
        // This is the usual fold with a multiplier of 31, where a null field counts as 0. If all
        // four fields are null, the hash is 0. If only `coverBadgeText` is `"a"`, the hash is 97,
        // the hash code of `"a"`, because each earlier step stays 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.statsText;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.durationText;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.coverBadgeText;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // Null fields print as the text `null`, for example `FeedDisplayMeta(tagText=null, ...)`.
        return "FeedDisplayMeta(tagText=" + this.tagText + ", statsText=" + this.statsText + ", durationText=" + this.durationText + ", coverBadgeText=" + this.coverBadgeText + ")";
    }
}
