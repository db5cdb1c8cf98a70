/*
 * Maps short measurement codes to metric key names and rescales raw scale readings into display
 * units. convertValue picks a rule by the upper-cased index code: protein fractions become
 * percents, BMR is multiplied by a caller-supplied factor, and the two muscle codes are either
 * turned into percents or multiplied by a muscle factor. Any other code, or a rule whose factor is
 * missing, returns the raw value unchanged.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public abstract class BodyMetricConverter {
    /**
     * Two codes, BWP and WATER, both map to body_water_rate, so a reverse lookup by key is not
     * one-to-one.
     */
    public static final Map codeToKey = CommonUtils.toMapOrEmpty(new Pair2("BFP", "body_fat"), new Pair2("BMI", "bmi"), new Pair2("VFR", "visceral_fat"), new Pair2("SLM", "muscle_mass"), new Pair2("SMM", "skeletal_muscle_mass"), new Pair2("BWP", "body_water_rate"), new Pair2("BMC", "bone_mass"), new Pair2("PP", "protein"), new Pair2("BMR", "bmr"), new Pair2("WEIGHT", "weight"), new Pair2("OBESITY", "obesity_degree"), new Pair2("MUSCLE", "muscle_rate"), new Pair2("WATER", "body_water_rate"));

    /**
     * rawIndex must be non-null because it is upper-cased before any check, while valueCode only
     * feeds MetricKey.findByName and may select no key.
     */
    public static Double convertValue(String rawIndex, String valueCode, Double rawValue, Double muscleFactor, Double bmrFactor) {
        if (rawValue == null) {
            return null;
        }
        double dDoubleValue = rawValue.doubleValue();
        MetricKey metricKeyOrNull = MetricKey.findByName(valueCode);
        // Locale.ROOT keeps the code comparison independent of the device language's casing rules.
        String strUpperCase = rawIndex.toUpperCase(Locale.ROOT);
        strUpperCase.getClass();
        switch (strUpperCase.hashCode()) {
            case 2560:
                if (strUpperCase.equals("PP")) {
                    // A protein value at or below 1.0 is treated as a fraction, so 0.18 becomes
                    // 18.0, while 18.5 is returned unchanged.
                    if (dDoubleValue > 1.0d) {
                        return rawValue;
                    }
                    return Double.valueOf(dDoubleValue * 100.0d);
                }
                break;
            case 65895:
                if (strUpperCase.equals("BMR")) {
                    if (bmrFactor != null) {
                        return Double.valueOf(bmrFactor.doubleValue() * dDoubleValue);
                    }
                }
                break;
            case 82196:
            case 82227:
                if (strUpperCase.equals("SLM") || strUpperCase.equals("SMM")) {
                    // When valueCode resolves to BONE_MASS or MUSCLE_RATE the reading is a
                    // fraction turned into a percent and muscleFactor is ignored; for example 0.42
                    // gives 42.0.
                    if (metricKeyOrNull != null) {
                        switch (metricKeyOrNull) {
                            case BONE_MASS:
                            case MUSCLE_RATE:
                                return Double.valueOf(dDoubleValue * 100.0d);
                            default:
                                break;
                        }
                    }
                    if (muscleFactor != null) {
                        return Double.valueOf(muscleFactor.doubleValue() * dDoubleValue);
                    }
                }
                break;
        }
        return rawValue;
    }
}
