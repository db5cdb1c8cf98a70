/*
 * Immutable carrier for one body measurement and its context (sex, age, height, weight, many
 * optional derived metrics, impedance data, identifiers and a time string) that can travel through
 * an Android Parcel. The constructor stores every argument as given. writeToParcel, toString,
 * hashCode and equals all walk the fields in constructor-parameter order, which differs from the
 * field declaration order. Primitive fields are always written, boxed numbers carry a presence
 * marker and strings rely on writeString's own null handling, so whatever reads the parcel must
 * mirror each of these choices in the same sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScaleMeasureReportInput implements Parcelable {
   /**
    * The reader behind CREATOR must read values in exactly the order and types that writeToParcel
    * writes them; a single mismatch shifts every later field.
    */
   public static final Creator<ScaleMeasureReportInput> CREATOR = new ScaleCreator(13);
   /**
    * age, heightCm and impedanceRaw are plain ints, so they are never absent and are written
    * without a marker.
    */
   public final int age;
   /**
    * Boxed Double fields like this one may be null; each is parcelled as a lone 0 marker, or as a
    * 1 marker followed by the value.
    */
   public final Double asmKg;
   public final Double asmi;
   public final Double bmi;
   /**
    * bmr, bodyAge and bmrMifflin are Integer rather than Double, so their values go through
    * writeInt and must come back with readInt.
    */
   public final Integer bmr;
   public final Integer bmrMifflin;
   public final Integer bodyAge;
   public final Double bodyFatPercent;
   public final Double bodyWaterPercent;
   public final Double boneKg;
   public final Double boneMineralKg;
   /**
    * deviceId and the other String fields may be null; writeString accepts null, so they get no
    * separate marker.
    */
   public final String deviceId;
   /**
    * weightKg is the only primitive double, so it is always written and is compared with
    * Double.compare.
    */
   public final double weightKg;
   public final Double smmPercent;
   public final int heightCm;
   public final Double ffmi;
   public final Double healthScore;
   public final Double weightControlKg;
   public final Double visceralFatLevel;
   public final Double visceralFatArea;
   public final Double totalBodyWaterKg;
   public final Double standardWeightKg;
   /**
    * Both booleans are written as int 1 or 0, with no marker.
    */
   public final boolean impedanceEstimated;
   public final Double smi;
   public final Double slmPercent;
   public final Double skeletalMuscleKg;
   public final boolean genderMale;
   public final Double resistanceOhm;
   public final String messageId;
   public final Double proteinPercent;
   public final String algorithmVersion;
   public final Double proteinKg;
   /**
    * Kept apart from proteinKg; each has its own slot in the parcel, the hash and equality.
    */
   public final Double proteinKgFromAlgorithm;
   /**
    * measurementId is the only Long; when present it is written with writeLong after a 1 marker.
    */
   public final Long measurementId;
   public final Double muscleKg;
   public final int impedanceRaw;
   public final Double muscleControlKg;
   /**
    * measureTime is kept as the string given; no parsing or format check happens here.
    */
   public final String measureTime;
   public final Double fatMassKg;
   public final Double fatControlKg;
   public final String population;

   /**
    * Stores each argument unchanged, with no range, sign or null checks. The parameter order is
    * the one used by writeToParcel, toString, hashCode and equals, so a new field has to be added
    * to all of them at the same position.
    */
   public ScaleMeasureReportInput(
      boolean genderMale,
      int age,
      int heightCm,
      double weightKg,
      Double bodyFatPercent,
      Double bmi,
      Double healthScore,
      Double muscleKg,
      Double bodyWaterPercent,
      Double visceralFatLevel,
      Integer bmr,
      Integer bodyAge,
      Double boneKg,
      Double proteinKg,
      Double proteinPercent,
      Double skeletalMuscleKg,
      Double slmPercent,
      Double smmPercent,
      Double standardWeightKg,
      Double muscleControlKg,
      Double weightControlKg,
      Double fatControlKg,
      Double fatMassKg,
      Double totalBodyWaterKg,
      Double boneMineralKg,
      Double proteinKgFromAlgorithm,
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
      String messageId,
      Long measurementId,
      int impedanceRaw,
      String measureTime,
      String deviceId
   ) {
      // Every field type is a primitive or an immutable Double, Integer, Long or String, so
      // storing the references keeps the object immutable.
      this.genderMale = genderMale;
      this.age = age;
      this.heightCm = heightCm;
      this.weightKg = weightKg;
      this.bodyFatPercent = bodyFatPercent;
      this.bmi = bmi;
      this.healthScore = healthScore;
      this.muscleKg = muscleKg;
      this.bodyWaterPercent = bodyWaterPercent;
      this.visceralFatLevel = visceralFatLevel;
      this.bmr = bmr;
      this.bodyAge = bodyAge;
      this.boneKg = boneKg;
      this.proteinKg = proteinKg;
      this.proteinPercent = proteinPercent;
      this.skeletalMuscleKg = skeletalMuscleKg;
      this.slmPercent = slmPercent;
      this.smmPercent = smmPercent;
      this.standardWeightKg = standardWeightKg;
      this.muscleControlKg = muscleControlKg;
      this.weightControlKg = weightControlKg;
      this.fatControlKg = fatControlKg;
      this.fatMassKg = fatMassKg;
      this.totalBodyWaterKg = totalBodyWaterKg;
      this.boneMineralKg = boneMineralKg;
      this.proteinKgFromAlgorithm = proteinKgFromAlgorithm;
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
      this.messageId = messageId;
      this.measurementId = measurementId;
      this.impedanceRaw = impedanceRaw;
      this.measureTime = measureTime;
      this.deviceId = deviceId;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The fixed head is genderMale, age, heightCm and weightKg; none can be null, so no marker
      // appears before the first optional field.
      dest.writeInt(this.genderMale ? 1 : 0);
      dest.writeInt(this.age);
      dest.writeInt(this.heightCm);
      dest.writeDouble(this.weightKg);
      // Example: bodyFatPercent 23.4, bmi null and healthScore 81.0 produce 1, 23.4, 0, 1, 81.0;
      // the reader sees the 0 and moves straight on to healthScore's marker.
      Double doubleValue = this.bodyFatPercent;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.bmi;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.healthScore;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.muscleKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.bodyWaterPercent;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.visceralFatLevel;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      // Here the value after a 1 marker is a 4-byte int rather than an 8-byte double; reading it
      // as a double would misalign everything after it.
      Integer intValue = this.bmr;
      if (intValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeInt(intValue);
      }

      intValue = this.bodyAge;
      if (intValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeInt(intValue);
      }

      // Back to optional doubles, from boneKg through asmi.
      doubleValue = this.boneKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.proteinKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.proteinPercent;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.skeletalMuscleKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.slmPercent;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.smmPercent;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.standardWeightKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.muscleControlKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.weightControlKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.fatControlKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.fatMassKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.totalBodyWaterKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.boneMineralKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      // proteinKgFromAlgorithm is written after boneMineralKg, not beside proteinKg as in the
      // field list, because the order follows the constructor.
      doubleValue = this.proteinKgFromAlgorithm;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.ffmi;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.smi;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.visceralFatArea;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.asmKg;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      doubleValue = this.asmi;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      // bmrMifflin is the third optional Integer, again written with writeInt.
      intValue = this.bmrMifflin;
      if (intValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeInt(intValue);
      }

      // resistanceOhm is the last optional Double before the boolean and the strings.
      doubleValue = this.resistanceOhm;
      if (doubleValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeDouble(doubleValue);
      }

      // impedanceEstimated is written as 1 or 0 with no marker, so its slot is always exactly one
      // int.
      dest.writeInt(this.impedanceEstimated ? 1 : 0);
      // algorithmVersion, population and messageId are written directly; writeString encodes a
      // null itself.
      dest.writeString(this.algorithmVersion);
      dest.writeString(this.population);
      dest.writeString(this.messageId);
      // measurementId follows the same marker rule as the other boxed numbers but uses writeLong
      // for the value.
      Long longValue = this.measurementId;
      if (longValue == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         dest.writeLong(longValue);
      }

      // impedanceRaw is a primitive int, written without a marker between measurementId and the
      // last two strings.
      dest.writeInt(this.impedanceRaw);
      dest.writeString(this.measureTime);
      // deviceId is the last value in the parcel; anything appended must come after it on both the
      // writing and the reading side.
      dest.writeString(this.deviceId);
   }

   /**
    * Returns 0 because nothing written into the parcel is a file descriptor.
    */
   public final int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      // Lists every field by name in constructor order; null boxed values and strings print as
      // null, and a new field shows up only if appended here too.
      return "ScaleMeasureReportInput(genderMale="
         + this.genderMale
         + ", age="
         + this.age
         + ", heightCm="
         + this.heightCm
         + ", weightKg="
         + this.weightKg
         + ", bodyFatPercent="
         + this.bodyFatPercent
         + ", bmi="
         + this.bmi
         + ", healthScore="
         + this.healthScore
         + ", muscleKg="
         + this.muscleKg
         + ", bodyWaterPercent="
         + this.bodyWaterPercent
         + ", visceralFatLevel="
         + this.visceralFatLevel
         + ", bmr="
         + this.bmr
         + ", bodyAge="
         + this.bodyAge
         + ", boneKg="
         + this.boneKg
         + ", proteinKg="
         + this.proteinKg
         + ", proteinPercent="
         + this.proteinPercent
         + ", skeletalMuscleKg="
         + this.skeletalMuscleKg
         + ", slmPercent="
         + this.slmPercent
         + ", smmPercent="
         + this.smmPercent
         + ", standardWeightKg="
         + this.standardWeightKg
         + ", muscleControlKg="
         + this.muscleControlKg
         + ", weightControlKg="
         + this.weightControlKg
         + ", fatControlKg="
         + this.fatControlKg
         + ", fatMassKg="
         + this.fatMassKg
         + ", totalBodyWaterKg="
         + this.totalBodyWaterKg
         + ", boneMineralKg="
         + this.boneMineralKg
         + ", proteinKgFromAlgorithm="
         + this.proteinKgFromAlgorithm
         + ", ffmi="
         + this.ffmi
         + ", smi="
         + this.smi
         + ", visceralFatArea="
         + this.visceralFatArea
         + ", asmKg="
         + this.asmKg
         + ", asmi="
         + this.asmi
         + ", bmrMifflin="
         + this.bmrMifflin
         + ", resistanceOhm="
         + this.resistanceOhm
         + ", impedanceEstimated="
         + this.impedanceEstimated
         + ", algorithmVersion="
         + this.algorithmVersion
         + ", population="
         + this.population
         + ", messageId="
         + this.messageId
         + ", measurementId="
         + this.measurementId
         + ", impedanceRaw="
         + this.impedanceRaw
         + ", measureTime="
         + this.measureTime
         + ", deviceId="
         + this.deviceId
         + ")";
   }

   @Override
   public int hashCode() {
      // Starts from Boolean.hashCode(genderMale), 1231 for true and 1237 for false, then for each
      // next field multiplies by 31 and adds that field's hash, with null counting as 0. Example:
      // true and age 30 give 1231 * 31 + 30 = 38191 after the first two fields. Int overflow
      // simply wraps.
      int result = Boolean.hashCode(this.genderMale);
      result = result * 31 + Integer.hashCode(this.age);
      result = result * 31 + Integer.hashCode(this.heightCm);
      // Double.hashCode works on the bit pattern, the same notion of equality Double.compare uses
      // in equals, so equal objects hash equally.
      result = result * 31 + Double.hashCode(this.weightKg);
      // A null bodyFatPercent and a value of 0.0 both add 0 here, yet equals still tells them
      // apart.
      result = result * 31 + (this.bodyFatPercent == null ? 0 : this.bodyFatPercent.hashCode());
      result = result * 31 + (this.bmi == null ? 0 : this.bmi.hashCode());
      result = result * 31 + (this.healthScore == null ? 0 : this.healthScore.hashCode());
      result = result * 31 + (this.muscleKg == null ? 0 : this.muscleKg.hashCode());
      result = result * 31 + (this.bodyWaterPercent == null ? 0 : this.bodyWaterPercent.hashCode());
      result = result * 31 + (this.visceralFatLevel == null ? 0 : this.visceralFatLevel.hashCode());
      result = result * 31 + (this.bmr == null ? 0 : this.bmr.hashCode());
      result = result * 31 + (this.bodyAge == null ? 0 : this.bodyAge.hashCode());
      result = result * 31 + (this.boneKg == null ? 0 : this.boneKg.hashCode());
      result = result * 31 + (this.proteinKg == null ? 0 : this.proteinKg.hashCode());
      result = result * 31 + (this.proteinPercent == null ? 0 : this.proteinPercent.hashCode());
      result = result * 31 + (this.skeletalMuscleKg == null ? 0 : this.skeletalMuscleKg.hashCode());
      result = result * 31 + (this.slmPercent == null ? 0 : this.slmPercent.hashCode());
      result = result * 31 + (this.smmPercent == null ? 0 : this.smmPercent.hashCode());
      result = result * 31 + (this.standardWeightKg == null ? 0 : this.standardWeightKg.hashCode());
      result = result * 31 + (this.muscleControlKg == null ? 0 : this.muscleControlKg.hashCode());
      result = result * 31 + (this.weightControlKg == null ? 0 : this.weightControlKg.hashCode());
      result = result * 31 + (this.fatControlKg == null ? 0 : this.fatControlKg.hashCode());
      result = result * 31 + (this.fatMassKg == null ? 0 : this.fatMassKg.hashCode());
      result = result * 31 + (this.totalBodyWaterKg == null ? 0 : this.totalBodyWaterKg.hashCode());
      result = result * 31 + (this.boneMineralKg == null ? 0 : this.boneMineralKg.hashCode());
      result = result * 31 + (this.proteinKgFromAlgorithm == null ? 0 : this.proteinKgFromAlgorithm.hashCode());
      result = result * 31 + (this.ffmi == null ? 0 : this.ffmi.hashCode());
      result = result * 31 + (this.smi == null ? 0 : this.smi.hashCode());
      result = result * 31 + (this.visceralFatArea == null ? 0 : this.visceralFatArea.hashCode());
      result = result * 31 + (this.asmKg == null ? 0 : this.asmKg.hashCode());
      result = result * 31 + (this.asmi == null ? 0 : this.asmi.hashCode());
      result = result * 31 + (this.bmrMifflin == null ? 0 : this.bmrMifflin.hashCode());
      result = result * 31 + (this.resistanceOhm == null ? 0 : this.resistanceOhm.hashCode());
      // impedanceEstimated adds 1231 or 1237 at this step.
      result = result * 31 + Boolean.hashCode(this.impedanceEstimated);
      result = result * 31 + (this.algorithmVersion == null ? 0 : this.algorithmVersion.hashCode());
      result = result * 31 + (this.population == null ? 0 : this.population.hashCode());
      result = result * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
      result = result * 31 + (this.measurementId == null ? 0 : this.measurementId.hashCode());
      result = result * 31 + Integer.hashCode(this.impedanceRaw);
      result = result * 31 + (this.measureTime == null ? 0 : this.measureTime.hashCode());
      result = result * 31 + (this.deviceId == null ? 0 : this.deviceId.hashCode());
      // Each field that equals checks also feeds the hash with a matching notion of equality, so
      // equal objects always get equal hashes.
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // Identity check first, then a type check, then fields in constructor order, returning false
      // at the first field that differs.
      if (this == other) {
         return true;
      } else if (!(other instanceof ScaleMeasureReportInput)) {
         // Null also lands here, since instanceof is false for null.
         return false;
      } else {
         ScaleMeasureReportInput that = (ScaleMeasureReportInput)other;
         if (this.genderMale != that.genderMale) {
            return false;
         } else if (this.age != that.age) {
            return false;
         } else if (this.heightCm != that.heightCm) {
            return false;
         } else if (Double.compare(this.weightKg, that.weightKg) != 0) {
            // Reached when Double.compare is non-zero: NaN counts as equal to NaN, while 0.0 and
            // -0.0 count as different, the same rules Double.equals applies to the boxed fields.
            return false;
         } else if (this.bodyFatPercent != that.bodyFatPercent && !(this.bodyFatPercent == null ? false : this.bodyFatPercent.equals(that.bodyFatPercent))) {
            // Reached when bodyFatPercent differs. For each boxed field the same reference,
            // including both null, passes; a null here against a value there fails; otherwise
            // equals decides. Example: null against 20.0 fails, while two separate boxes holding
            // 20.0 pass through equals.
            return false;
         } else if (this.bmi != that.bmi && !(this.bmi == null ? false : this.bmi.equals(that.bmi))) {
            return false;
         } else if (this.healthScore != that.healthScore && !(this.healthScore == null ? false : this.healthScore.equals(that.healthScore))) {
            return false;
         } else if (this.muscleKg != that.muscleKg && !(this.muscleKg == null ? false : this.muscleKg.equals(that.muscleKg))) {
            return false;
         } else if (this.bodyWaterPercent != that.bodyWaterPercent && !(this.bodyWaterPercent == null ? false : this.bodyWaterPercent.equals(that.bodyWaterPercent))) {
            return false;
         } else if (this.visceralFatLevel != that.visceralFatLevel && !(this.visceralFatLevel == null ? false : this.visceralFatLevel.equals(that.visceralFatLevel))) {
            return false;
         } else if (this.bmr != that.bmr && !(this.bmr == null ? false : this.bmr.equals(that.bmr))) {
            // Reached when bmr differs; Integer.equals compares values, so two separate boxes
            // holding 1500 still match.
            return false;
         } else if (this.bodyAge != that.bodyAge && !(this.bodyAge == null ? false : this.bodyAge.equals(that.bodyAge))) {
            return false;
         } else if (this.boneKg != that.boneKg && !(this.boneKg == null ? false : this.boneKg.equals(that.boneKg))) {
            return false;
         } else if (this.proteinKg != that.proteinKg && !(this.proteinKg == null ? false : this.proteinKg.equals(that.proteinKg))) {
            return false;
         } else if (this.proteinPercent != that.proteinPercent && !(this.proteinPercent == null ? false : this.proteinPercent.equals(that.proteinPercent))) {
            return false;
         } else if (this.skeletalMuscleKg != that.skeletalMuscleKg && !(this.skeletalMuscleKg == null ? false : this.skeletalMuscleKg.equals(that.skeletalMuscleKg))
            )
          {
            return false;
         } else if (this.slmPercent != that.slmPercent && !(this.slmPercent == null ? false : this.slmPercent.equals(that.slmPercent))) {
            return false;
         } else if (this.smmPercent != that.smmPercent && !(this.smmPercent == null ? false : this.smmPercent.equals(that.smmPercent))) {
            return false;
         } else if (this.standardWeightKg != that.standardWeightKg && !(this.standardWeightKg == null ? false : this.standardWeightKg.equals(that.standardWeightKg))
            )
          {
            return false;
         } else if (this.muscleControlKg != that.muscleControlKg && !(this.muscleControlKg == null ? false : this.muscleControlKg.equals(that.muscleControlKg))
            )
          {
            return false;
         } else if (this.weightControlKg != that.weightControlKg && !(this.weightControlKg == null ? false : this.weightControlKg.equals(that.weightControlKg))
            )
          {
            return false;
         } else if (this.fatControlKg != that.fatControlKg && !(this.fatControlKg == null ? false : this.fatControlKg.equals(that.fatControlKg))) {
            return false;
         } else if (this.fatMassKg != that.fatMassKg && !(this.fatMassKg == null ? false : this.fatMassKg.equals(that.fatMassKg))) {
            return false;
         } else if (this.totalBodyWaterKg != that.totalBodyWaterKg
            && !(this.totalBodyWaterKg == null ? false : this.totalBodyWaterKg.equals(that.totalBodyWaterKg)))
          {
            return false;
         } else if (this.boneMineralKg != that.boneMineralKg && !(this.boneMineralKg == null ? false : this.boneMineralKg.equals(that.boneMineralKg))) {
            return false;
         } else if (this.proteinKgFromAlgorithm != that.proteinKgFromAlgorithm
            && !(this.proteinKgFromAlgorithm == null ? false : this.proteinKgFromAlgorithm.equals(that.proteinKgFromAlgorithm)))
          {
            return false;
         } else if (this.ffmi != that.ffmi && !(this.ffmi == null ? false : this.ffmi.equals(that.ffmi))) {
            return false;
         } else if (this.smi != that.smi && !(this.smi == null ? false : this.smi.equals(that.smi))) {
            return false;
         } else if (this.visceralFatArea != that.visceralFatArea && !(this.visceralFatArea == null ? false : this.visceralFatArea.equals(that.visceralFatArea))) {
            return false;
         } else if (this.asmKg != that.asmKg && !(this.asmKg == null ? false : this.asmKg.equals(that.asmKg))) {
            return false;
         } else if (this.asmi != that.asmi && !(this.asmi == null ? false : this.asmi.equals(that.asmi))) {
            return false;
         } else if (this.bmrMifflin != that.bmrMifflin && !(this.bmrMifflin == null ? false : this.bmrMifflin.equals(that.bmrMifflin))) {
            return false;
         } else if (this.resistanceOhm != that.resistanceOhm && !(this.resistanceOhm == null ? false : this.resistanceOhm.equals(that.resistanceOhm))) {
            return false;
         } else if (this.impedanceEstimated != that.impedanceEstimated) {
            // Reached when impedanceEstimated differs; a primitive boolean has no null case.
            return false;
         } else if (this.algorithmVersion != that.algorithmVersion && !(this.algorithmVersion == null ? false : this.algorithmVersion.equals(that.algorithmVersion))
            )
          {
            return false;
         } else if (this.population != that.population && !(this.population == null ? false : this.population.equals(that.population))) {
            return false;
         } else if (this.messageId != that.messageId && !(this.messageId == null ? false : this.messageId.equals(that.messageId))) {
            return false;
         } else if (this.measurementId != that.measurementId && !(this.measurementId == null ? false : this.measurementId.equals(that.measurementId))) {
            // Reached when measurementId differs; Long.equals compares values, so separate boxes
            // with the same id match.
            return false;
         } else if (this.impedanceRaw != that.impedanceRaw) {
            return false;
         } else if (this.measureTime != that.measureTime && !(this.measureTime == null ? false : this.measureTime.equals(that.measureTime))) {
            return false;
         } else {
            // The last field's result is returned directly: true for the same reference or both
            // null, false if only this side is null, otherwise String.equals.
            return this.deviceId == that.deviceId ? true : (this.deviceId == null ? false : this.deviceId.equals(that.deviceId));
         }
      }
   }
}
