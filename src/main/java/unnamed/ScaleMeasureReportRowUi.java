/*
 * Describes one row of a scale measurement report: title, value text, an optional body-type level
 * with its label text, an optional normal range and metric key, and whether the row is a section
 * header. The constructor takes a bit mask that supplies defaults for omitted arguments. equals,
 * hashCode and toString cover all seven fields.
 */
package unnamed;

public final class ScaleMeasureReportRowUi {
    public final boolean isSectionHeader;
    public final BodyTypeLevel label;
    public final String labelText;
    public final MetricKey metricKey;
    public final String normalRangeText;
    public final String title;
    public final String valueText;

    public ScaleMeasureReportRowUi(String str, String str2, BodyTypeLevel bodyTypeLevel, String str3, String str4, MetricKey metricKey, int i) {
        // Bits of i mark the arguments that take their default value
        if ((i & 8) != 0) {
            // With bit 8 set, labelText comes from the level's own label, or is null when no level
            // is given.
            str3 = bodyTypeLevel == null ? null : bodyTypeLevel.label;
        }
        // A null valueText throws NullPointerException here.
        str2.getClass();
        this.title = str;
        this.valueText = str2;
        this.label = bodyTypeLevel;
        this.labelText = str3;
        // Bits 16 and 32 force normalRangeText and metricKey to null, and bit 64 makes
        // isSectionHeader false, so a row is a header only when bit 64 is clear. For example, a
        // mask of 112 (16+32+64) gives a row with no range, no key and isSectionHeader false.
        this.normalRangeText = (i & 16) != 0 ? null : str4;
        this.metricKey = (i & 32) != 0 ? null : metricKey;
        this.isSectionHeader = (i & 64) == 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScaleMeasureReportRowUi)) {
                return false;
            }
            ScaleMeasureReportRowUi scaleMeasureReportRowUi = (ScaleMeasureReportRowUi) obj;
            // label and metricKey are compared by reference; the text fields are compared by value
            // and tolerate null.
            if (!this.title.equals(scaleMeasureReportRowUi.title) || !ObjectUtils.areEqual(this.valueText, scaleMeasureReportRowUi.valueText) || this.label != scaleMeasureReportRowUi.label || !ObjectUtils.areEqual(this.labelText, scaleMeasureReportRowUi.labelText) || !ObjectUtils.areEqual(this.normalRangeText, scaleMeasureReportRowUi.normalRangeText) || this.metricKey != scaleMeasureReportRowUi.metricKey || this.isSectionHeader != scaleMeasureReportRowUi.isSectionHeader) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the fields in the same order as equals with multiplier 31, using 0 for each
        // null optional field.
        int hash = TextUtils2.hashMix(this.title.hashCode() * 31, 31, this.valueText);
        BodyTypeLevel bodyTypeLevel = this.label;
        int i = 0;
        int hashCode = (hash + (bodyTypeLevel == null ? 0 : bodyTypeLevel.hashCode())) * 31;
        String str = this.labelText;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.normalRangeText;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        MetricKey metricKey = this.metricKey;
        if (metricKey != null) {
            i = metricKey.hashCode();
        }
        return Boolean.hashCode(this.isSectionHeader) + ((hashCode3 + i) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringHelper.finish(StringHelper.builder("ScaleMeasureReportRowUi(title=", this.title, ", valueText=", this.valueText, ", label=").append(this.label)
                .append(", labelText=").append(this.labelText).append(", normalRangeText=").append(this.normalRangeText).append(", metricKey=")
                .append(this.metricKey).append(", isSectionHeader="), ")", this.isSectionHeader);
    }
}
