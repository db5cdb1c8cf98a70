/*
 * Immutable bundle of display-ready texts for a scale measurement report. Weight, body fat and BMI
 * each have a value text; body fat and BMI also have a level, a label text and a range text. It
 * adds a health score text, a weight bar and a list of metric rows. Some fields are dereferenced
 * directly in equals or hashCode, which decides which fields must be non-null.
 */
package unnamed;

import java.util.List;

/**
 * 测量报告：UI 模型
 */
public final class ScaleMeasureReportUiModel {

    /**
     * May be null: equals and hashCode handle null here.
     */
    public final String bmiLabelText;

    /**
     * May be null: equals and hashCode handle null here.
     */
    public final String bmiNormalRangeText;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String bmiValueText;

    /**
     * equals compares it with !=, so two levels match only when they are the same instance; null
     * is allowed.
     */
    public final BodyTypeLevel bmiLabel;

    /**
     * May be null: equals and hashCode handle null here.
     */
    public final String bodyFatLabelText;

    /**
     * May be null: equals and hashCode handle null here.
     */
    public final String bodyFatNormalRangeText;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String bodyFatValueText;

    /**
     * Compared with != like bmiLabel; may be null.
     */
    public final BodyTypeLevel bodyFatLabel;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String healthScoreText;

    /**
     * equals compares the whole bar, but hashCode uses only its pointerFraction. Bars that are
     * equal must therefore share pointerFraction for the hash contract to hold.
     */
    public final ScaleReportWeightBarUi weightBar;

    /**
     * Must be non-null for hashCode, which calls metrics.hashCode directly.
     */
    public final List metrics;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String weightKgText;

    /**
     * Stores each argument as given, with no null checks or copying; the caller's metrics list is
     * kept as it is.
     */
    public ScaleMeasureReportUiModel(String weightKgText, String bodyFatValueText, BodyTypeLevel bodyFatLabel, String bodyFatLabelText, String bodyFatNormalRangeText, String bmiValueText, BodyTypeLevel bmiLabel, String bmiLabelText, String bmiNormalRangeText, String healthScoreText, ScaleReportWeightBarUi weightBar, List metrics) {
        this.weightKgText = weightKgText;
        this.bodyFatValueText = bodyFatValueText;
        this.bodyFatLabel = bodyFatLabel;
        this.bodyFatLabelText = bodyFatLabelText;
        this.bodyFatNormalRangeText = bodyFatNormalRangeText;
        this.bmiValueText = bmiValueText;
        this.bmiLabel = bmiLabel;
        this.bmiLabelText = bmiLabelText;
        this.bmiNormalRangeText = bmiNormalRangeText;
        this.healthScoreText = healthScoreText;
        this.weightBar = weightBar;
        this.metrics = metrics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleMeasureReportUiModel)) {
            return false;
        }
        ScaleMeasureReportUiModel scaleMeasureReportUiModel = (ScaleMeasureReportUiModel) obj;
        // Checks follow the constructor's argument order and return false at the first mismatch.
        if (!this.weightKgText.equals(scaleMeasureReportUiModel.weightKgText)) {
            return false;
        }
        if (!this.bodyFatValueText.equals(scaleMeasureReportUiModel.bodyFatValueText)) {
            return false;
        }
        if (this.bodyFatLabel != scaleMeasureReportUiModel.bodyFatLabel) {
            return false;
        }
        if (!ObjectUtils.equal(this.bodyFatLabelText, scaleMeasureReportUiModel.bodyFatLabelText)) {
            return false;
        }
        if (!ObjectUtils.equal(this.bodyFatNormalRangeText, scaleMeasureReportUiModel.bodyFatNormalRangeText)) {
            return false;
        }
        if (!this.bmiValueText.equals(scaleMeasureReportUiModel.bmiValueText)) {
            return false;
        }
        if (this.bmiLabel != scaleMeasureReportUiModel.bmiLabel) {
            return false;
        }
        if (!ObjectUtils.equal(this.bmiLabelText, scaleMeasureReportUiModel.bmiLabelText)) {
            return false;
        }
        if (!ObjectUtils.equal(this.bmiNormalRangeText, scaleMeasureReportUiModel.bmiNormalRangeText)) {
            return false;
        }
        if (!this.healthScoreText.equals(scaleMeasureReportUiModel.healthScoreText)) {
            return false;
        }
        if (!this.weightBar.equals(scaleMeasureReportUiModel.weightBar)) {
            return false;
        }
        return ObjectUtils.equal(this.metrics, scaleMeasureReportUiModel.metrics);
    }

    public final int hashCode() {
        // Folds the fields in constructor order with a 31 multiplier. Each nullable field adds 0
        // when it is null, and the total is multiplied by 31 before the next field is added.
        int hashMix = TextUtils2.hashMix(this.weightKgText.hashCode() * 31, 31, this.bodyFatValueText);
        BodyTypeLevel bodyFatLevel = this.bodyFatLabel;
        int hashCode0 = (hashMix + (bodyFatLevel == null ? 0 : bodyFatLevel.hashCode())) * 31;
        String str = this.bodyFatLabelText;
        int hashCode = (hashCode0 + (str == null ? 0 : str.hashCode())) * 31;
        String normalRange = this.bodyFatNormalRangeText;
        int hashMix2 = TextUtils2.hashMix((hashCode + (normalRange == null ? 0 : normalRange.hashCode())) * 31, 31, this.bmiValueText);
        BodyTypeLevel bodyTypeLevel = this.bmiLabel;
        int hashCode2 = (hashMix2 + (bodyTypeLevel == null ? 0 : bodyTypeLevel.hashCode())) * 31;
        String labelText = this.bmiLabelText;
        int hashCode3 = (hashCode2 + (labelText == null ? 0 : labelText.hashCode())) * 31;
        String bmiRange = this.bmiNormalRangeText;
        int hashMix3 = TextUtils2.hashMix((hashCode3 + (bmiRange != null ? bmiRange.hashCode() : 0)) * 31, 31, this.healthScoreText);
        // weightBar adds Float.hashCode of pointerFraction before the last multiply; the metrics
        // hash is then added with no further multiply.
        return this.metrics.hashCode() + ((Float.hashCode(this.weightBar.pointerFraction) + hashMix3) * 31);
    }

    public final String toString() {
        // Lists every field in constructor order; null fields print as null.
        StringBuilder sb = new StringBuilder("ScaleMeasureReportUiModel(weightKgText=");
        sb.append(this.weightKgText);
        sb.append(", bodyFatValueText=");
        sb.append(this.bodyFatValueText);
        sb.append(", bodyFatLabel=");
        sb.append(this.bodyFatLabel);
        sb.append(", bodyFatLabelText=");
        sb.append(this.bodyFatLabelText);
        sb.append(", bodyFatNormalRangeText=");
        sb.append(this.bodyFatNormalRangeText);
        sb.append(", bmiValueText=");
        sb.append(this.bmiValueText);
        sb.append(", bmiLabel=");
        sb.append(this.bmiLabel);
        sb.append(", bmiLabelText=");
        sb.append(this.bmiLabelText);
        sb.append(", bmiNormalRangeText=");
        sb.append(this.bmiNormalRangeText);
        sb.append(", healthScoreText=");
        sb.append(this.healthScoreText);
        sb.append(", weightBar=");
        sb.append(this.weightBar);
        sb.append(", metrics=");
        sb.append(this.metrics);
        sb.append(")");
        return sb.toString();
    }
}
