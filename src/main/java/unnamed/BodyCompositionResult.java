/*
 * Immutable record of one body-composition result. It holds a required weight plus optional
 * figures, each stored as a boxed Double or Integer so it can be null. The full constructor
 * assigns every field as given. The masked constructor swaps in null or false for arguments whose
 * flag bits are set, then delegates to the full constructor. equals, hashCode and toString each
 * cover every field: comparison is null-safe, null hashes to 0 and null prints as text. So two
 * results with the same values, including the same nulls, are equal.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class BodyCompositionResult {
    /**
     * Boxed so it may be null. equals treats two nulls as equal and treats a null as different
     * from any number.
     */
    public final Double appendicularSkeletalMuscleKg;
    public final Double asmi;
    public final Double bmi;
    public final Integer bmr;
    public final Integer bmrMifflin;
    public final Double bodyFatPercent;
    public final Double bodyWaterPercent;
    public final Integer bodyCompositionAge;
    public final Double boneMineralKg;
    public final Double boneWetWeightKg;
    public final Double proteinKg;
    public final Double proteinPercent;
    /**
     * Free text. The masked constructor forces it to null when bit 1 (value 2) of extraDefaultMask
     * is set.
     */
    public final String population;
    /**
     * Only the full constructor can set this. The masked constructor always passes null.
     */
    public final ScoreDetail scoreDetail;
    public final Double totalBodyWaterKg;
    public final Double fatMassKg;
    public final Double softLeanMassKg;
    public final Double softLeanMassPercent;
    public final Double skeletalMuscleKg;
    public final Double skeletalMusclePercent;
    /**
     * The only numeric field that is primitive, so it is always present. equals compares it with
     * Double.compare, under which NaN equals NaN and 0.0 differs from -0.0.
     */
    public final double weightKg;
    public final Double standardWeightKg;
    public final Double muscleControlKg;
    public final Double weightControlKg;
    public final Double fatControlKg;
    public final Integer bodyCompositionScore;
    /**
     * The masked constructor has no parameter for this and always passes null.
     */
    public final Double fatFreeMassKg;
    public final Double ffmi;
    public final Double smi;
    public final Double visceralFatArea;
    /**
     * Plain flag stored as given and included in equality, hashing and text.
     */
    public final boolean weightOnly;
    public final String hint;

    /**
     * Stores each argument in the field of the same name with no checks or conversion. Nulls pass
     * straight through, and boxed arguments are kept as the same object references.
     */
    public BodyCompositionResult(double weightKg, Double bodyFatPercent, Double bmi, Double softLeanMassKg, Double softLeanMassPercent, Double boneWetWeightKg, Double bodyWaterPercent, Double proteinPercent, Double skeletalMuscleKg, Double skeletalMusclePercent, Double visceralFatLevel, Double standardWeightKg, Double muscleControlKg, Double weightControlKg, Double fatControlKg, Integer bmr, Integer bodyCompositionAge, Integer bodyCompositionScore, Double fatFreeMassKg, Double fatMassKg, Double totalBodyWaterKg, Double boneMineralKg, Double proteinKg, Double ffmi, Double smi, Double visceralFatArea, Double appendicularSkeletalMuscleKg, Double asmi, Integer bmrMifflin, Double resistanceOhm, boolean impedanceEstimated, ScoreDetail scoreDetail, String algorithmVersion, String population, boolean weightOnly, String hint) {
        this.weightKg = weightKg;
        this.bodyFatPercent = bodyFatPercent;
        this.bmi = bmi;
        this.softLeanMassKg = softLeanMassKg;
        this.softLeanMassPercent = softLeanMassPercent;
        this.boneWetWeightKg = boneWetWeightKg;
        this.bodyWaterPercent = bodyWaterPercent;
        this.proteinPercent = proteinPercent;
        this.skeletalMuscleKg = skeletalMuscleKg;
        this.skeletalMusclePercent = skeletalMusclePercent;
        this.visceralFatLevel = visceralFatLevel;
        this.standardWeightKg = standardWeightKg;
        this.muscleControlKg = muscleControlKg;
        this.weightControlKg = weightControlKg;
        this.fatControlKg = fatControlKg;
        this.bmr = bmr;
        this.bodyCompositionAge = bodyCompositionAge;
        this.bodyCompositionScore = bodyCompositionScore;
        this.fatFreeMassKg = fatFreeMassKg;
        this.fatMassKg = fatMassKg;
        this.totalBodyWaterKg = totalBodyWaterKg;
        this.boneMineralKg = boneMineralKg;
        this.proteinKg = proteinKg;
        this.ffmi = ffmi;
        this.smi = smi;
        this.visceralFatArea = visceralFatArea;
        this.appendicularSkeletalMuscleKg = appendicularSkeletalMuscleKg;
        this.asmi = asmi;
        this.bmrMifflin = bmrMifflin;
        this.resistanceOhm = resistanceOhm;
        this.impedanceEstimated = impedanceEstimated;
        this.scoreDetail = scoreDetail;
        this.algorithmVersion = algorithmVersion;
        this.population = population;
        this.weightOnly = weightOnly;
        this.hint = hint;
    }

    // Bits set in the masks replace the matching argument with its default (null or false).
    public BodyCompositionResult(double weightKg, Double bodyFatPercent, Double bmi, Double softLeanMassKg, Double softLeanMassPercent, Double boneWetWeightKg, Double bodyWaterPercent, Double proteinPercent, Double skeletalMuscleKg, Double skeletalMusclePercent, Double visceralFatLevel, Double standardWeightKg, Double muscleControlKg, Double weightControlKg, Double fatControlKg, Integer bmr, Integer bodyCompositionAge, Integer bodyCompositionScore, Double fatMassKg, Double totalBodyWaterKg, Double boneMineralKg, Double proteinKg, Double ffmi, Double smi, Double visceralFatArea, Double appendicularSkeletalMuscleKg, Double asmi, Integer bmrMifflin, Double resistanceOhm, boolean impedanceEstimated, String algorithmVersion, String population, boolean weightOnly, String hint, int defaultMask, int extraDefaultMask) {
        // Reads only bits 19 to 30 of defaultMask, one per argument from fatMassKg (524288)
        // through impedanceEstimated (1073741824), plus bit 1 of extraDefaultMask for population.
        // Every other argument passes unchanged, while fatFreeMassKg and scoreDetail are always
        // null. For example, defaultMask 1572864 (524288 + 1048576) nulls fatMassKg and
        // totalBodyWaterKg and keeps the rest.
        this(weightKg, bodyFatPercent, bmi, softLeanMassKg, softLeanMassPercent, boneWetWeightKg, bodyWaterPercent, proteinPercent, skeletalMuscleKg, skeletalMusclePercent, visceralFatLevel, standardWeightKg, muscleControlKg, weightControlKg, fatControlKg, bmr, bodyCompositionAge, bodyCompositionScore, null, (defaultMask & 524288) != 0 ? null : fatMassKg, (defaultMask & 1048576) != 0 ? null : totalBodyWaterKg, (defaultMask & 2097152) != 0 ? null : boneMineralKg, (defaultMask & 4194304) != 0 ? null : proteinKg, (defaultMask & 8388608) != 0 ? null : ffmi, (defaultMask & 16777216) != 0 ? null : smi, (defaultMask & 33554432) != 0 ? null : visceralFatArea, (defaultMask & 67108864) != 0 ? null : appendicularSkeletalMuscleKg, (defaultMask & 134217728) != 0 ? null : asmi, (defaultMask & 268435456) != 0 ? null : bmrMifflin, (defaultMask & 536870912) != 0 ? null : resistanceOhm, (defaultMask & 1073741824) != 0 ? false : impedanceEstimated, null, algorithmVersion, (extraDefaultMask & 2) != 0 ? null : population, weightOnly, hint);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity skips the field-by-field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BodyCompositionResult)) {
            return false;
        }
        // Safe after the instanceof test, which also rejects null.
        BodyCompositionResult other2 = (BodyCompositionResult) other;
        // Fields are compared in constructor order, stopping at the first difference. Boxed fields
        // use Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so
        // Double values compare by Double.equals and agree with Double.compare on NaN and signed
        // zero.
        if (Double.compare(this.weightKg, other2.weightKg) != 0 || !Intrinsics.areEqual(this.bodyFatPercent, other2.bodyFatPercent) || !Intrinsics.areEqual(this.bmi, other2.bmi) || !Intrinsics.areEqual(this.softLeanMassKg, other2.softLeanMassKg) || !Intrinsics.areEqual(this.softLeanMassPercent, other2.softLeanMassPercent) || !Intrinsics.areEqual(this.boneWetWeightKg, other2.boneWetWeightKg) || !Intrinsics.areEqual(this.bodyWaterPercent, other2.bodyWaterPercent) || !Intrinsics.areEqual(this.proteinPercent, other2.proteinPercent) || !Intrinsics.areEqual(this.skeletalMuscleKg, other2.skeletalMuscleKg) || !Intrinsics.areEqual(this.skeletalMusclePercent, other2.skeletalMusclePercent) || !Intrinsics.areEqual(this.visceralFatLevel, other2.visceralFatLevel) || !Intrinsics.areEqual(this.standardWeightKg, other2.standardWeightKg) || !Intrinsics.areEqual(this.muscleControlKg, other2.muscleControlKg) || !Intrinsics.areEqual(this.weightControlKg, other2.weightControlKg) || !Intrinsics.areEqual(this.fatControlKg, other2.fatControlKg) || !Intrinsics.areEqual(this.bmr, other2.bmr) || !Intrinsics.areEqual(this.bodyCompositionAge, other2.bodyCompositionAge) || !Intrinsics.areEqual(this.bodyCompositionScore, other2.bodyCompositionScore) || !Intrinsics.areEqual(this.fatFreeMassKg, other2.fatFreeMassKg) || !Intrinsics.areEqual(this.fatMassKg, other2.fatMassKg) || !Intrinsics.areEqual(this.totalBodyWaterKg, other2.totalBodyWaterKg) || !Intrinsics.areEqual(this.boneMineralKg, other2.boneMineralKg) || !Intrinsics.areEqual(this.proteinKg, other2.proteinKg) || !Intrinsics.areEqual(this.ffmi, other2.ffmi) || !Intrinsics.areEqual(this.smi, other2.smi) || !Intrinsics.areEqual(this.visceralFatArea, other2.visceralFatArea) || !Intrinsics.areEqual(this.appendicularSkeletalMuscleKg, other2.appendicularSkeletalMuscleKg) || !Intrinsics.areEqual(this.asmi, other2.asmi) || !Intrinsics.areEqual(this.bmrMifflin, other2.bmrMifflin) || !Intrinsics.areEqual(this.resistanceOhm, other2.resistanceOhm) || this.impedanceEstimated != other2.impedanceEstimated || !Intrinsics.areEqual(this.scoreDetail, other2.scoreDetail) || !Intrinsics.areEqual(this.algorithmVersion, other2.algorithmVersion) || !Intrinsics.areEqual(this.population, other2.population) || this.weightOnly != other2.weightOnly || !Intrinsics.areEqual(this.hint, other2.hint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the same fields that equals compares, in the
        // same order. Each null contributes 0, so a null field and a boxed zero with hash 0 add
        // the same amount.
        int result = Double.hashCode(this.weightKg) * 31;
        result = (result + (this.bodyFatPercent == null ? 0 : this.bodyFatPercent.hashCode())) * 31;
        result = (result + (this.bmi == null ? 0 : this.bmi.hashCode())) * 31;
        result = (result + (this.softLeanMassKg == null ? 0 : this.softLeanMassKg.hashCode())) * 31;
        result = (result + (this.softLeanMassPercent == null ? 0 : this.softLeanMassPercent.hashCode())) * 31;
        result = (result + (this.boneWetWeightKg == null ? 0 : this.boneWetWeightKg.hashCode())) * 31;
        result = (result + (this.bodyWaterPercent == null ? 0 : this.bodyWaterPercent.hashCode())) * 31;
        result = (result + (this.proteinPercent == null ? 0 : this.proteinPercent.hashCode())) * 31;
        result = (result + (this.skeletalMuscleKg == null ? 0 : this.skeletalMuscleKg.hashCode())) * 31;
        result = (result + (this.skeletalMusclePercent == null ? 0 : this.skeletalMusclePercent.hashCode())) * 31;
        result = (result + (this.visceralFatLevel == null ? 0 : this.visceralFatLevel.hashCode())) * 31;
        result = (result + (this.standardWeightKg == null ? 0 : this.standardWeightKg.hashCode())) * 31;
        result = (result + (this.muscleControlKg == null ? 0 : this.muscleControlKg.hashCode())) * 31;
        result = (result + (this.weightControlKg == null ? 0 : this.weightControlKg.hashCode())) * 31;
        result = (result + (this.fatControlKg == null ? 0 : this.fatControlKg.hashCode())) * 31;
        result = (result + (this.bmr == null ? 0 : this.bmr.hashCode())) * 31;
        result = (result + (this.bodyCompositionAge == null ? 0 : this.bodyCompositionAge.hashCode())) * 31;
        result = (result + (this.bodyCompositionScore == null ? 0 : this.bodyCompositionScore.hashCode())) * 31;
        result = (result + (this.fatFreeMassKg == null ? 0 : this.fatFreeMassKg.hashCode())) * 31;
        result = (result + (this.fatMassKg == null ? 0 : this.fatMassKg.hashCode())) * 31;
        result = (result + (this.totalBodyWaterKg == null ? 0 : this.totalBodyWaterKg.hashCode())) * 31;
        result = (result + (this.boneMineralKg == null ? 0 : this.boneMineralKg.hashCode())) * 31;
        result = (result + (this.proteinKg == null ? 0 : this.proteinKg.hashCode())) * 31;
        result = (result + (this.ffmi == null ? 0 : this.ffmi.hashCode())) * 31;
        result = (result + (this.smi == null ? 0 : this.smi.hashCode())) * 31;
        result = (result + (this.visceralFatArea == null ? 0 : this.visceralFatArea.hashCode())) * 31;
        result = (result + (this.appendicularSkeletalMuscleKg == null ? 0 : this.appendicularSkeletalMuscleKg.hashCode())) * 31;
        result = (result + (this.asmi == null ? 0 : this.asmi.hashCode())) * 31;
        result = (result + (this.bmrMifflin == null ? 0 : this.bmrMifflin.hashCode())) * 31;
        result = (result + (this.resistanceOhm == null ? 0 : this.resistanceOhm.hashCode())) * 31;
        // Booleans are folded in through BitUtils.hashCombineBoolean, which receives the running
        // value and multiplier 31, instead of the inline pattern used for boxed fields.
        result = BitUtils.hashCombineBoolean(result, 31, this.impedanceEstimated);
        result = (result + (this.scoreDetail == null ? 0 : this.scoreDetail.hashCode())) * 31;
        result = (result + (this.algorithmVersion == null ? 0 : this.algorithmVersion.hashCode())) * 31;
        result = (result + (this.population == null ? 0 : this.population.hashCode())) * 31;
        result = BitUtils.hashCombineBoolean(result, 31, this.weightOnly);
        // The last field is added without a further multiply, which ends the chain.
        return result + (this.hint == null ? 0 : this.hint.hashCode());
    }

    @Override
    public final String toString() {
        // Builds name=value pairs in the same field order as equals, so the text begins like
        // BodyCompositionResult(weightKg=70.0, bodyFatPercent=null. StringBuilder.append prints
        // null fields as null.
        StringBuilder sb = new StringBuilder("BodyCompositionResult(weightKg=");
        sb.append(this.weightKg);
        sb.append(", bodyFatPercent=");
        sb.append(this.bodyFatPercent);
        // ToStringHelper.appendPairs receives two labels with their values per call, keeping the
        // same order as the single appends.
        ToStringHelper.appendPairs(sb, ", bmi=", this.bmi, ", softLeanMassKg=", this.softLeanMassKg);
        ToStringHelper.appendPairs(sb, ", softLeanMassPercent=", this.softLeanMassPercent, ", boneWetWeightKg=", this.boneWetWeightKg);
        ToStringHelper.appendPairs(sb, ", bodyWaterPercent=", this.bodyWaterPercent, ", proteinPercent=", this.proteinPercent);
        ToStringHelper.appendPairs(sb, ", skeletalMuscleKg=", this.skeletalMuscleKg, ", skeletalMusclePercent=", this.skeletalMusclePercent);
        ToStringHelper.appendPairs(sb, ", visceralFatLevel=", this.visceralFatLevel, ", standardWeightKg=", this.standardWeightKg);
        ToStringHelper.appendPairs(sb, ", muscleControlKg=", this.muscleControlKg, ", weightControlKg=", this.weightControlKg);
        sb.append(", fatControlKg=");
        sb.append(this.fatControlKg);
        sb.append(", bmr=");
        sb.append(this.bmr);
        sb.append(", bodyCompositionAge=");
        sb.append(this.bodyCompositionAge);
        sb.append(", bodyCompositionScore=");
        sb.append(this.bodyCompositionScore);
        ToStringHelper.appendPairs(sb, ", fatFreeMassKg=", this.fatFreeMassKg, ", fatMassKg=", this.fatMassKg);
        ToStringHelper.appendPairs(sb, ", totalBodyWaterKg=", this.totalBodyWaterKg, ", boneMineralKg=", this.boneMineralKg);
        ToStringHelper.appendPairs(sb, ", proteinKg=", this.proteinKg, ", ffmi=", this.ffmi);
        ToStringHelper.appendPairs(sb, ", smi=", this.smi, ", visceralFatArea=", this.visceralFatArea);
        ToStringHelper.appendPairs(sb, ", appendicularSkeletalMuscleKg=", this.appendicularSkeletalMuscleKg, ", asmi=", this.asmi);
        sb.append(", bmrMifflin=");
        sb.append(this.bmrMifflin);
        sb.append(", resistanceOhm=");
        sb.append(this.resistanceOhm);
        sb.append(", impedanceEstimated=");
        sb.append(this.impedanceEstimated);
        sb.append(", scoreDetail=");
        sb.append(this.scoreDetail);
        ToStringHelper.appendPairs(sb, ", algorithmVersion=", this.algorithmVersion, ", population=", this.population);
        // Finishes with weightOnly and hint and closes the parenthesis opened by the leading class
        // name.
        return sb.append(", weightOnly=").append(this.weightOnly).append(", hint=").append(this.hint).append(")").toString();
    }

    /**
     * Declared after the methods but assigned in the constructor like every other field. Where a
     * field is declared has no effect on how it is set.
     */
    public final Double visceralFatLevel;
    public final String algorithmVersion;
    /**
     * Primitive, so the masked constructor resets it to false rather than null when bit 30 is set.
     */
    public final boolean impedanceEstimated;
    public final Double resistanceOhm;
}
