/*
 * Immutable value for one recommended course, with equality over courseId, title, coverUrl and
 * publishTime.
 */
package unnamed;

public final class CourseRecommendUiModel {
    public final long courseId;
    public final String coverUrl;
    public final String publishTime;
    public final String title;

    /**
     * Argument order is id, title, cover URL, publish time. This differs from the field
     * declaration order.
     */
    public CourseRecommendUiModel(long j, String str, String str2, String str3) {
        this.courseId = j;
        this.title = str;
        this.coverUrl = str2;
        this.publishTime = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // All four fields are compared, so two entries with the same courseId but a different
        // title are not equal.
        return (obj instanceof CourseRecommendUiModel) && this.courseId == ((CourseRecommendUiModel) obj).courseId && this.title.equals(((CourseRecommendUiModel) obj).title) && this.coverUrl.equals(((CourseRecommendUiModel) obj).coverUrl) && this.publishTime.equals(((CourseRecommendUiModel) obj).publishTime);
    }

    public final int hashCode() {
        // courseId, title and coverUrl are folded in through hashMix with multiplier 31, and the
        // publishTime hash is added last. It covers the same fields as equals.
        return this.publishTime.hashCode() + TextUtils2.hashMix(TextUtils2.hashMix(Long.hashCode(this.courseId) * 31, 31, this.title), 31, this.coverUrl);
    }

    public final String toString() {
        long j = this.courseId;
        String str = this.title;
        String str2 = this.coverUrl;
        String str3 = this.publishTime;
        StringBuilder sbBuilderAppend = MapView.builderAppend(j, "CourseRecommendUiModel(courseId=", ", title=", str);
        TextUtils2.appendFourStrings(sbBuilderAppend, ", coverUrl=", str2, ", publishTime=", str3);
        sbBuilderAppend.append(")");
        return sbBuilderAppend.toString();
    }
}
