/*
 * Immutable value object whose equality and hash both cover gender, age, weight and BMR standard.
 * The age, weight and BMR fields may be null; hashCode counts a null field as 0.
 */
package unnamed;

public final class ThresholdCacheKey {

   public final Integer age;
   public final Double bmrStandard;
   public final boolean genderMale;
   public final Double weightKg;

   public ThresholdCacheKey(boolean genderMale, Integer age, Double weightKg, Double bmrStandard) {
      this.genderMale = genderMale;
      this.age = age;
      this.weightKg = weightKg;
      this.bmrStandard = bmrStandard;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ThresholdCacheKey)) {
         return false;
      } else {
         ThresholdCacheKey key = (ThresholdCacheKey)other;
         // Gender is compared first as a primitive, then the nullable fields in the order age,
         // weight, BMR through ObjectUtils.areEqual.
         if(this.genderMale != key.genderMale) {
            return false;
         } else if(!ObjectUtils.areEqual(this.age, key.age)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.weightKg, key.weightKg)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.bmrStandard, key.bmrStandard)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Standard 31-multiplier fold: genderMale true with every other field null gives
      // ((1231*31)*31)*31 = 36672721; Double.hashCode follows Double.equals, so 0.0 and -0.0 hash
      // differently.
      int genderHash = Boolean.hashCode(this.genderMale);
      genderHash *= 31;
      Integer age = this.age;
      int bmrHash = 0;
      int ageHash;
      if(age == null) {
         ageHash = 0;
      } else {
         ageHash = age.hashCode();
      }

      ageHash = (genderHash + ageHash) * 31;
      Double value = this.weightKg;
      int weightHash;
      if(value == null) {
         weightHash = 0;
      } else {
         weightHash = value.hashCode();
      }

      weightHash = (ageHash + weightHash) * 31;
      value = this.bmrStandard;
      if(value != null) {
         bmrHash = value.hashCode();
      }

      return weightHash + bmrHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ThresholdCacheKey(genderMale=");
      builder.append(this.genderMale);
      builder.append(", age=");
      builder.append(this.age);
      builder.append(", weightKg=");
      builder.append(this.weightKg);
      builder.append(", bmrStandard=");
      builder.append(this.bmrStandard);
      builder.append(')');
      return builder.toString();
   }
}
