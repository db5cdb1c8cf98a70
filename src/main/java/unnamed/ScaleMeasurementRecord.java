/*
 * Immutable value for one scale reading. It holds message and device identifiers, a measure-time
 * string, a required weight, 28 boxed metrics that are null when absent, raw and estimated
 * impedance values, and algorithm, population and indicator strings. All forty fields are final,
 * are set once by the constructor, and each carries a JsonProperty key equal to its field name.
 * equals, hashCode and toString each walk the same forty fields in declaration order. Adding,
 * removing or reordering a field therefore means updating the constructor and all three methods
 * together.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
/**
 * Equality covers every field, not just id. Two records that share an id but differ in any metric
 * are unequal, and a changed metric normally changes the hash as well.
 */
public final class ScaleMeasurementRecord {

    /**
     * Primitive long, so it is never null. equals compares it with ==, and hashCode starts from
     * Long.hashCode(id).
     */
    @JsonProperty("id")
    private final long id;

    /**
     * String fields like this one may be null. equals treats two nulls as equal and a single null
     * as a mismatch, through Intrinsics.areEqual.
     */
    @JsonProperty("messageId")
    private final String messageId;

    @JsonProperty("deviceId")
    private final String deviceId;

    @JsonProperty("mac")
    private final String mac;

    @JsonProperty("productId")
    private final String productId;

    /**
     * Kept as text, so equality and hashing compare the characters exactly. Two strings naming the
     * same instant in different formats make otherwise identical records unequal.
     */
    @JsonProperty("measureTime")
    private final String measureTime;

    /**
     * The only primitive double, so weight can never be absent. equals uses Double.compare, under
     * which NaN equals NaN and 0.0 differs from -0.0.
     */
    @JsonProperty("weightKg")
    private final double weightKg;

    /**
     * First of the boxed Double metrics. Null stands for a missing value, and its getter returns
     * that null unchanged.
     */
    @JsonProperty("bodyFatPercent")
    private final Double bodyFatPercent;

    /**
     * Nullable like the other boxed metrics. This class never derives it from weightKg; it only
     * stores what the constructor was given.
     */
    @JsonProperty("bmi")
    private final Double bmi;

    /**
     * Primitive int, unlike the boxed metrics, so it always has a value and callers never see
     * null. It is mixed into hashCode through HashOutlines.hashInt.
     */
    @JsonProperty("impedanceRaw")
    private final int impedanceRaw;

    @JsonProperty("healthScore")
    private final Double healthScore;

    @JsonProperty("muscleKg")
    private final Double muscleKg;

    @JsonProperty("skeletalMuscleKg")
    private final Double skeletalMuscleKg;

    @JsonProperty("slmPercent")
    private final Double slmPercent;

    @JsonProperty("smmPercent")
    private final Double smmPercent;

    @JsonProperty("bodyWaterPercent")
    private final Double bodyWaterPercent;

    @JsonProperty("visceralFatLevel")
    private final Double visceralFatLevel;

    /**
     * Integer rather than Double, so equality is an exact whole-number comparison. bodyAge and
     * bmrMifflin are the other Integer fields and may also be null.
     */
    @JsonProperty("bmr")
    private final Integer bmr;

    @JsonProperty("bodyAge")
    private final Integer bodyAge;

    @JsonProperty("boneKg")
    private final Double boneKg;

    @JsonProperty("proteinPercent")
    private final Double proteinPercent;

    @JsonProperty("standardWeightKg")
    private final Double standardWeightKg;

    @JsonProperty("muscleControlKg")
    private final Double muscleControlKg;

    @JsonProperty("weightControlKg")
    private final Double weightControlKg;

    @JsonProperty("fatControlKg")
    private final Double fatControlKg;

    @JsonProperty("fatMassKg")
    private final Double fatMassKg;

    @JsonProperty("totalBodyWaterKg")
    private final Double totalBodyWaterKg;

    @JsonProperty("boneMineralKg")
    private final Double boneMineralKg;

    @JsonProperty("proteinKg")
    private final Double proteinKg;

    @JsonProperty("ffmi")
    private final Double ffmi;

    @JsonProperty("smi")
    private final Double smi;

    @JsonProperty("visceralFatArea")
    private final Double visceralFatArea;

    @JsonProperty("asmKg")
    private final Double asmKg;

    @JsonProperty("asmi")
    private final Double asmi;

    @JsonProperty("bmrMifflin")
    private final Integer bmrMifflin;

    /**
     * Nullable Double. hashCode folds it in within the same statement that mixes in
     * impedanceEstimated.
     */
    @JsonProperty("resistanceOhm")
    private final Double resistanceOhm;

    /**
     * Primitive boolean, never null. equals compares it with ==, and hashCode passes it to
     * HashOutlines.hashBoolean.
     */
    @JsonProperty("impedanceEstimated")
    private final boolean impedanceEstimated;

    @JsonProperty("algorithmVersion")
    private final String algorithmVersion;

    @JsonProperty("population")
    private final String population;

    /**
     * Stored as an opaque string with no parsing in this class. Unlike the other references,
     * hashCode dereferences it without a null check.
     */
    @JsonProperty("indicatorsJson")
    private final String indicatorsJson;

    /**
     * Assigns each argument straight to its field, with no validation, defaulting or copying.
     * Nulls, negative numbers and NaN are stored as given. Callers pass all forty values in field
     * declaration order.
     */
    public ScaleMeasurementRecord(
            long id,
            String messageId,
            String deviceId,
            String mac,
            String productId,
            String measureTime,
            double weightKg,
            Double bodyFatPercent,
            Double bmi,
            int impedanceRaw,
            Double healthScore,
            Double muscleKg,
            Double skeletalMuscleKg,
            Double slmPercent,
            Double smmPercent,
            Double bodyWaterPercent,
            Double visceralFatLevel,
            Integer bmr,
            Integer bodyAge,
            Double boneKg,
            Double proteinPercent,
            Double standardWeightKg,
            Double muscleControlKg,
            Double weightControlKg,
            Double fatControlKg,
            Double fatMassKg,
            Double totalBodyWaterKg,
            Double boneMineralKg,
            Double proteinKg,
            Double ffmi,
            Double smi,
            Double visceralFatArea,
            Double asmKg,
            Double asmi,
            Integer bmrMifflin,
            Double resistanceOhm,
            boolean impedanceEstimated,
            String algorithmVersion,
            String population,
            String indicatorsJson) {
        this.id = id;
        this.messageId = messageId;
        this.deviceId = deviceId;
        this.mac = mac;
        this.productId = productId;
        this.measureTime = measureTime;
        this.weightKg = weightKg;
        this.bodyFatPercent = bodyFatPercent;
        this.bmi = bmi;
        this.impedanceRaw = impedanceRaw;
        this.healthScore = healthScore;
        this.muscleKg = muscleKg;
        this.skeletalMuscleKg = skeletalMuscleKg;
        this.slmPercent = slmPercent;
        this.smmPercent = smmPercent;
        this.bodyWaterPercent = bodyWaterPercent;
        this.visceralFatLevel = visceralFatLevel;
        this.bmr = bmr;
        this.bodyAge = bodyAge;
        this.boneKg = boneKg;
        this.proteinPercent = proteinPercent;
        this.standardWeightKg = standardWeightKg;
        this.muscleControlKg = muscleControlKg;
        this.weightControlKg = weightControlKg;
        this.fatControlKg = fatControlKg;
        this.fatMassKg = fatMassKg;
        this.totalBodyWaterKg = totalBodyWaterKg;
        this.boneMineralKg = boneMineralKg;
        this.proteinKg = proteinKg;
        this.ffmi = ffmi;
        this.smi = smi;
        this.visceralFatArea = visceralFatArea;
        this.asmKg = asmKg;
        this.asmi = asmi;
        this.bmrMifflin = bmrMifflin;
        this.resistanceOhm = resistanceOhm;
        this.impedanceEstimated = impedanceEstimated;
        this.algorithmVersion = algorithmVersion;
        this.population = population;
        this.indicatorsJson = indicatorsJson;
    }

    /**
     * Accessors return the stored value unchanged, including null for boxed metrics. Callers must
     * null-check before unboxing, because unboxing a null Double into a double throws
     * NullPointerException.
     */
    public final Double getAsmKg() {
        return this.asmKg;
    }

    public final Double getAsmi() {
        return this.asmi;
    }

    public final Integer getBmrMifflin() {
        return this.bmrMifflin;
    }

    public final Double getBoneMineralKg() {
        return this.boneMineralKg;
    }

    public final Double getBodyWaterPercent() {
        return this.bodyWaterPercent;
    }

    public final Double getFatControlKg() {
        return this.fatControlKg;
    }

    public final Double getFatMassKg() {
        return this.fatMassKg;
    }

    public final Double getFfmi() {
        return this.ffmi;
    }

    public final long getId() {
        return this.id;
    }

    public final Double getMuscleControlKg() {
        return this.muscleControlKg;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final Double getProteinKg() {
        return this.proteinKg;
    }

    public final Double getProteinPercent() {
        return this.proteinPercent;
    }

    public final Double getTotalBodyWaterKg() {
        return this.totalBodyWaterKg;
    }

    public final Double getVisceralFatArea() {
        return this.visceralFatArea;
    }

    public final Double getWeightControlKg() {
        return this.weightControlKg;
    }

    public final Integer getBodyAge() {
        return this.bodyAge;
    }

    public final Double getBoneKg() {
        return this.boneKg;
    }

    public final Double getSmi() {
        return this.smi;
    }

    public final Double getSlmPercent() {
        return this.slmPercent;
    }

    public final String getMeasureTime() {
        return this.measureTime;
    }

    /**
     * Named getMuscleKgValue although the field and JSON key are muscleKg. getSmmPercentValue and
     * getVisceralFatLevelValue differ from their fields in the same way.
     */
    public final Double getMuscleKgValue() {
        return this.muscleKg;
    }

    public final Double getSmmPercentValue() {
        return this.smmPercent;
    }

    /**
     * Returns a primitive int, so unlike the Integer getters there is no null case to handle.
     */
    public final int getImpedanceRaw() {
        return this.impedanceRaw;
    }

    public final String getPopulation() {
        return this.population;
    }

    public final boolean getImpedanceEstimated() {
        return this.impedanceEstimated;
    }

    public final Double getHealthScore() {
        return this.healthScore;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getAlgorithmVersion() {
        return this.algorithmVersion;
    }

    public final Double getBodyFatPercent() {
        return this.bodyFatPercent;
    }

    public final Double getBmi() {
        return this.bmi;
    }

    public final Integer getBmr() {
        return this.bmr;
    }

    public final Double getStandardWeightKg() {
        return this.standardWeightKg;
    }

    public final Double getVisceralFatLevelValue() {
        return this.visceralFatLevel;
    }

    /**
     * Primitive double, so never null, though it can still hold NaN if one was passed in.
     */
    public final double getWeightKg() {
        return this.weightKg;
    }

    public final Double getResistanceOhm() {
        return this.resistanceOhm;
    }

    public final Double getSkeletalMuscleKg() {
        return this.skeletalMuscleKg;
    }

    /**
     * Returns true on identity and false for null or any other type, since instanceof rejects
     * both. It then compares fields in declaration order and stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleMeasurementRecord)) {
            return false;
        }
        ScaleMeasurementRecord other = (ScaleMeasurementRecord) obj;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, one null fails, and
        // otherwise it calls equals. For boxed Doubles this means NaN equals NaN and 0.0 differs
        // from -0.0, the same rules Double.compare applies to weightKg.
        return this.id == other.id
                && Intrinsics.areEqual(this.messageId, other.messageId)
                && Intrinsics.areEqual(this.deviceId, other.deviceId)
                && Intrinsics.areEqual(this.mac, other.mac)
                && Intrinsics.areEqual(this.productId, other.productId)
                && Intrinsics.areEqual(this.measureTime, other.measureTime)
                && Double.compare(this.weightKg, other.weightKg) == 0
                && Intrinsics.areEqual(this.bodyFatPercent, other.bodyFatPercent)
                && Intrinsics.areEqual(this.bmi, other.bmi)
                && this.impedanceRaw == other.impedanceRaw
                && Intrinsics.areEqual(this.healthScore, other.healthScore)
                && Intrinsics.areEqual(this.muscleKg, other.muscleKg)
                && Intrinsics.areEqual(this.skeletalMuscleKg, other.skeletalMuscleKg)
                && Intrinsics.areEqual(this.slmPercent, other.slmPercent)
                && Intrinsics.areEqual(this.smmPercent, other.smmPercent)
                && Intrinsics.areEqual(this.bodyWaterPercent, other.bodyWaterPercent)
                && Intrinsics.areEqual(this.visceralFatLevel, other.visceralFatLevel)
                && Intrinsics.areEqual(this.bmr, other.bmr)
                && Intrinsics.areEqual(this.bodyAge, other.bodyAge)
                && Intrinsics.areEqual(this.boneKg, other.boneKg)
                && Intrinsics.areEqual(this.proteinPercent, other.proteinPercent)
                && Intrinsics.areEqual(this.standardWeightKg, other.standardWeightKg)
                && Intrinsics.areEqual(this.muscleControlKg, other.muscleControlKg)
                && Intrinsics.areEqual(this.weightControlKg, other.weightControlKg)
                && Intrinsics.areEqual(this.fatControlKg, other.fatControlKg)
                && Intrinsics.areEqual(this.fatMassKg, other.fatMassKg)
                && Intrinsics.areEqual(this.totalBodyWaterKg, other.totalBodyWaterKg)
                && Intrinsics.areEqual(this.boneMineralKg, other.boneMineralKg)
                && Intrinsics.areEqual(this.proteinKg, other.proteinKg)
                && Intrinsics.areEqual(this.ffmi, other.ffmi)
                && Intrinsics.areEqual(this.smi, other.smi)
                && Intrinsics.areEqual(this.visceralFatArea, other.visceralFatArea)
                && Intrinsics.areEqual(this.asmKg, other.asmKg)
                && Intrinsics.areEqual(this.asmi, other.asmi)
                && Intrinsics.areEqual(this.bmrMifflin, other.bmrMifflin)
                && Intrinsics.areEqual(this.resistanceOhm, other.resistanceOhm)
                && this.impedanceEstimated == other.impedanceEstimated
                && Intrinsics.areEqual(this.algorithmVersion, other.algorithmVersion)
                && Intrinsics.areEqual(this.population, other.population)
                && Intrinsics.areEqual(this.indicatorsJson, other.indicatorsJson);
    }

    /**
     * Copies every field into a local, then appends ScaleMeasurementRecord(name=value, ...) in
     * declaration order. With id 7 and messageId m1 the text starts ScaleMeasurementRecord(id=7,
     * messageId=m1, and a null field before indicatorsJson appears as null.
     */
    public String toString() {
        long id = this.id;
        String messageId = this.messageId;
        String deviceId = this.deviceId;
        String mac = this.mac;
        String productId = this.productId;
        String measureTime = this.measureTime;
        double weightKg = this.weightKg;
        Double bodyFatPercent = this.bodyFatPercent;
        Double bmi = this.bmi;
        int impedanceRaw = this.impedanceRaw;
        Double healthScore = this.healthScore;
        Double muscleKg = this.muscleKg;
        Double skeletalMuscleKg = this.skeletalMuscleKg;
        Double slmPercent = this.slmPercent;
        Double smmPercent = this.smmPercent;
        Double bodyWaterPercent = this.bodyWaterPercent;
        Double visceralFatLevel = this.visceralFatLevel;
        Integer bmr = this.bmr;
        Integer bodyAge = this.bodyAge;
        Double boneKg = this.boneKg;
        Double proteinPercent = this.proteinPercent;
        Double standardWeightKg = this.standardWeightKg;
        Double muscleControlKg = this.muscleControlKg;
        Double weightControlKg = this.weightControlKg;
        Double fatControlKg = this.fatControlKg;
        Double fatMassKg = this.fatMassKg;
        Double totalBodyWaterKg = this.totalBodyWaterKg;
        Double boneMineralKg = this.boneMineralKg;
        Double proteinKg = this.proteinKg;
        Double ffmi = this.ffmi;
        Double smi = this.smi;
        Double visceralFatArea = this.visceralFatArea;
        Double asmKg = this.asmKg;
        Double asmi = this.asmi;
        Integer bmrMifflin = this.bmrMifflin;
        Double resistanceOhm = this.resistanceOhm;
        boolean impedanceEstimated = this.impedanceEstimated;
        String algorithmVersion = this.algorithmVersion;
        String population = this.population;
        String indicatorsJson = this.indicatorsJson;
        StringBuilder sb = new StringBuilder();
        sb.append("ScaleMeasurementRecord(id=");
        sb.append(id);
        sb.append(", messageId=");
        sb.append(messageId);
        sb.append(", deviceId=");
        sb.append(deviceId);
        sb.append(", mac=");
        sb.append(mac);
        sb.append(", productId=");
        sb.append(productId);
        sb.append(", measureTime=");
        sb.append(measureTime);
        sb.append(", weightKg=");
        sb.append(weightKg);
        sb.append(", bodyFatPercent=");
        sb.append(bodyFatPercent);
        sb.append(", bmi=");
        sb.append(bmi);
        sb.append(", impedanceRaw=");
        sb.append(impedanceRaw);
        sb.append(", healthScore=");
        sb.append(healthScore);
        sb.append(", muscleKg=");
        sb.append(muscleKg);
        sb.append(", skeletalMuscleKg=");
        sb.append(skeletalMuscleKg);
        sb.append(", slmPercent=");
        sb.append(slmPercent);
        sb.append(", smmPercent=");
        sb.append(smmPercent);
        sb.append(", bodyWaterPercent=");
        sb.append(bodyWaterPercent);
        sb.append(", visceralFatLevel=");
        sb.append(visceralFatLevel);
        sb.append(", bmr=");
        sb.append(bmr);
        sb.append(", bodyAge=");
        sb.append(bodyAge);
        sb.append(", boneKg=");
        sb.append(boneKg);
        sb.append(", proteinPercent=");
        sb.append(proteinPercent);
        sb.append(", standardWeightKg=");
        sb.append(standardWeightKg);
        sb.append(", muscleControlKg=");
        sb.append(muscleControlKg);
        sb.append(", weightControlKg=");
        sb.append(weightControlKg);
        sb.append(", fatControlKg=");
        sb.append(fatControlKg);
        sb.append(", fatMassKg=");
        sb.append(fatMassKg);
        sb.append(", totalBodyWaterKg=");
        sb.append(totalBodyWaterKg);
        sb.append(", boneMineralKg=");
        sb.append(boneMineralKg);
        sb.append(", proteinKg=");
        sb.append(proteinKg);
        sb.append(", ffmi=");
        sb.append(ffmi);
        sb.append(", smi=");
        sb.append(smi);
        sb.append(", visceralFatArea=");
        sb.append(visceralFatArea);
        sb.append(", asmKg=");
        sb.append(asmKg);
        sb.append(", asmi=");
        sb.append(asmi);
        sb.append(", bmrMifflin=");
        sb.append(bmrMifflin);
        sb.append(", resistanceOhm=");
        sb.append(resistanceOhm);
        sb.append(", impedanceEstimated=");
        sb.append(impedanceEstimated);
        sb.append(", algorithmVersion=");
        sb.append(algorithmVersion);
        sb.append(", population=");
        sb.append(population);
        sb.append(", indicatorsJson=");
        // BuilderOutlines.finishWithString receives the builder, the last field and the closing
        // parenthesis. Its return value is the whole result.
        return BuilderOutlines.finishWithString(sb, indicatorsJson, ")");
    }

    /**
     * Polynomial hash with multiplier 31 over the same forty fields that equals compares, in the
     * same order. Null boxed fields add 0, and int overflow simply wraps, which is harmless for a
     * hash.
     */
    @Override
    public int hashCode() {
        // Starts from Long.hashCode(id) * 31 and mixes in messageId through
        // StringOutlines.hashString. The call passes the running value, the multiplier and the
        // string.
        int result = StringOutlines.hashString(Long.hashCode(this.id) * 31, 31, this.messageId);
        // Each step adds a field's hash, or 0 for null, and then multiplies by 31. For example, a
        // running value of 2 with a null deviceId becomes (2 + 0) * 31 = 62.
        result = (result + (this.deviceId == null ? 0 : this.deviceId.hashCode())) * 31;
        result = (result + (this.mac == null ? 0 : this.mac.hashCode())) * 31;
        result = (result + (this.productId == null ? 0 : this.productId.hashCode())) * 31;
        // measureTime is added inline first, then BuilderOutlines.hashDouble mixes in the
        // primitive weightKg, keeping declaration order.
        result = BuilderOutlines.hashDouble(
                (result + (this.measureTime == null ? 0 : this.measureTime.hashCode())) * 31, this.weightKg, 31);
        result = (result + (this.bodyFatPercent == null ? 0 : this.bodyFatPercent.hashCode())) * 31;
        result = (result + (this.bmi == null ? 0 : this.bmi.hashCode())) * 31;
        // HashOutlines.hashInt takes the value before the running result, whereas hashString,
        // hashDouble and hashBoolean take the running result first. Keep each helper's own
        // argument order when editing.
        result = HashOutlines.hashInt(this.impedanceRaw, result, 31);
        result = (result + (this.healthScore == null ? 0 : this.healthScore.hashCode())) * 31;
        result = (result + (this.muscleKg == null ? 0 : this.muscleKg.hashCode())) * 31;
        result = (result + (this.skeletalMuscleKg == null ? 0 : this.skeletalMuscleKg.hashCode())) * 31;
        result = (result + (this.slmPercent == null ? 0 : this.slmPercent.hashCode())) * 31;
        result = (result + (this.smmPercent == null ? 0 : this.smmPercent.hashCode())) * 31;
        result = (result + (this.bodyWaterPercent == null ? 0 : this.bodyWaterPercent.hashCode())) * 31;
        result = (result + (this.visceralFatLevel == null ? 0 : this.visceralFatLevel.hashCode())) * 31;
        result = (result + (this.bmr == null ? 0 : this.bmr.hashCode())) * 31;
        result = (result + (this.bodyAge == null ? 0 : this.bodyAge.hashCode())) * 31;
        result = (result + (this.boneKg == null ? 0 : this.boneKg.hashCode())) * 31;
        result = (result + (this.proteinPercent == null ? 0 : this.proteinPercent.hashCode())) * 31;
        result = (result + (this.standardWeightKg == null ? 0 : this.standardWeightKg.hashCode())) * 31;
        result = (result + (this.muscleControlKg == null ? 0 : this.muscleControlKg.hashCode())) * 31;
        result = (result + (this.weightControlKg == null ? 0 : this.weightControlKg.hashCode())) * 31;
        result = (result + (this.fatControlKg == null ? 0 : this.fatControlKg.hashCode())) * 31;
        result = (result + (this.fatMassKg == null ? 0 : this.fatMassKg.hashCode())) * 31;
        result = (result + (this.totalBodyWaterKg == null ? 0 : this.totalBodyWaterKg.hashCode())) * 31;
        result = (result + (this.boneMineralKg == null ? 0 : this.boneMineralKg.hashCode())) * 31;
        result = (result + (this.proteinKg == null ? 0 : this.proteinKg.hashCode())) * 31;
        result = (result + (this.ffmi == null ? 0 : this.ffmi.hashCode())) * 31;
        result = (result + (this.smi == null ? 0 : this.smi.hashCode())) * 31;
        result = (result + (this.visceralFatArea == null ? 0 : this.visceralFatArea.hashCode())) * 31;
        result = (result + (this.asmKg == null ? 0 : this.asmKg.hashCode())) * 31;
        result = (result + (this.asmi == null ? 0 : this.asmi.hashCode())) * 31;
        result = (result + (this.bmrMifflin == null ? 0 : this.bmrMifflin.hashCode())) * 31;
        // resistanceOhm is added inline, and then HashOutlines.hashBoolean mixes in
        // impedanceEstimated in the same statement.
        result = HashOutlines.hashBoolean(
                (result + (this.resistanceOhm == null ? 0 : this.resistanceOhm.hashCode())) * 31,
                31,
                this.impedanceEstimated);
        result = (result + (this.algorithmVersion == null ? 0 : this.algorithmVersion.hashCode())) * 31;
        result = (result + (this.population != null ? this.population.hashCode() : 0)) * 31;
        // The last field is added with no trailing multiply and no null check. hashCode therefore
        // throws NullPointerException when indicatorsJson is null, even though equals accepts that
        // null.
        return this.indicatorsJson.hashCode() + result;
    }
}
