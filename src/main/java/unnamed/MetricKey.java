package unnamed;

/**
 * Body-composition metrics by their report key. The report picks units by ordinal (percent,
 * kilograms, kilocalories), so the order is part of the meaning.
 */
public enum MetricKey {
    BMI("bmi"),
    OBESITY_DEGREE("obesity_degree"),
    BODY_AGE("body_age"),
    BODY_SCORE("body_score"),
    BODY_FAT("body_fat"),
    FAT_MASS("fat_mass"),
    MUSCLE_RATE("muscle_rate"),
    MUSCLE_MASS("muscle_mass"),
    SKELETAL_MUSCLE_RATE("skeletal_muscle_rate"),
    SKELETAL_MUSCLE_MASS("skeletal_muscle_mass"),
    VISCERAL_FAT("visceral_fat"),
    BODY_WATER_RATE("body_water_rate"),
    BONE_MASS("bone_mass"),
    BMR("bmr"),
    WEIGHT("weight"),
    PROTEIN("protein"),
    // Added after the ordinals BodyMetricHelper groups by, so those stay as they are.
    BODY_TYPE("body_type"),
    BODY_WATER_MASS("body_water_mass"),
    LEAN_BODY_MASS("lean_body_mass"),
    STANDARD_WEIGHT("standard_weight"),
    WEIGHT_CONTROL("weight_control");

    public final String metricKey;

    MetricKey(String metricKey) {
        this.metricKey = metricKey;
    }

    public String getKey() {
        return metricKey;
    }

    /** Matches the report key or the constant's name, ignoring case; null when neither matches. */
    public static MetricKey findByName(String name) {
        if (name == null) {
            return null;
        }
        String trimmed = name.trim();
        for (MetricKey key : values()) {
            if (key.metricKey.equalsIgnoreCase(trimmed) || key.name().equalsIgnoreCase(trimmed)) {
                return key;
            }
        }
        return null;
    }
}
