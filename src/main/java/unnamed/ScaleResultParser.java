/*
 * Builds a ScaleMeasurementRecord from a scale's JSON report. For most metrics, parseReport passes
 * readDouble, readInt or readString a list of alternative keys; each reader tries the keys in
 * order and returns the first usable value, so reports that spell keys differently produce the
 * same record. Weight falls back to 0, BMI is computed from height when the report lacks it,
 * impedance is clamped to be non-negative, and impedanceEstimated falls back to false. The full
 * JSON is also kept as a string.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;

import kotlin.Result;
import kotlin.text.StringsKt;

public final class ScaleResultParser {

    public static final ScaleResultParser INSTANCE = new ScaleResultParser();

    public static ScaleMeasurementRecord parseReport(long id, String ownerId, String memberId, String deviceId, String deviceName, String source, JsonObject jsonObject, int heightCm) {
        Double weightValue = readDouble(jsonObject, "weight");
        double weight = weightValue != null ? weightValue : 0.0d;
        Double bmi = readDouble(jsonObject, "bmi");
        if (bmi == null) {
            // BMI is weight divided by height in metres squared, computed only when both are
            // positive, which avoids dividing by zero. For example, 70 kg at 175 cm gives 70 /
            // (1.75 * 1.75) ≈ 22.86.
            bmi = (weight <= 0.0d || heightCm <= 0) ? null : Double.valueOf(weight / ((heightCm / 100.0d) * (heightCm / 100.0d)));
        }
        // Keys listed earlier take precedence: if both bodyFatRate and BFP are present and usable,
        // bodyFatRate wins.
        Double bodyFatRate = readDouble(jsonObject, "bodyFatRate", "bodyFat", "bfp", "BFP");
        Integer impedanceValue = readInt(jsonObject, "impedanceRaw", "impedance");
        // A negative impedance becomes 0, and a missing one is also stored as 0 rather than null.
        int impedance = impedanceValue != null ? Math.max(0, impedanceValue.intValue()) : 0;
        Double healthScore = readDouble(jsonObject, "healthScore", "bodyScore", "bodyCompositionScore", "SBC", "sbc");
        Double muscleMass = readDouble(jsonObject, "slm", "SLM", "muscleMass");
        Double skeletalMuscleMass = readDouble(jsonObject, "skeletalMuscleMass", "SMM", "smm");
        Double muscleRate = readDouble(jsonObject, "slmPercent", "muscleRate");
        Double skeletalMuscleRate = readDouble(jsonObject, "smmPercent", "skeletalMuscleRate");
        Double waterRate = readDouble(jsonObject, "waterRate", "BWP", "bwp");
        Double visceralFatLevel = readDouble(jsonObject, "visceralFatLevel", "VFR", "vfr");
        Integer bmr = readInt(jsonObject, "bmr", "BMR");
        Integer bodyAge = readInt(jsonObject, "bodyAge", "MA", "ma", "bodyCompositionAge");
        Double boneMass = readDouble(jsonObject, "boneMass", "BMC", "bmc", "boneWetWeight");
        Double proteinRate = readDouble(jsonObject, "proteinRate", "PP", "pp");
        Double standardWeight = readDouble(jsonObject, "standardWeight", "SBW", "sbw");
        Double muscleControl = readDouble(jsonObject, "muscleControl", "MC", "mc");
        Double weightControl = readDouble(jsonObject, "weightControl", "WC", "wc");
        Double fatControl = readDouble(jsonObject, "fatControl", "FC", "fc");
        Double fatMass = readDouble(jsonObject, "fatMass");
        Double totalBodyWater = readDouble(jsonObject, "tbw", "totalBodyWater");
        Double boneMineral = readDouble(jsonObject, "boneMineral");
        Double protein = readDouble(jsonObject, "protein");
        Double ffmi = readDouble(jsonObject, "ffmi");
        Double smi = readDouble(jsonObject, "smi");
        Double vfa = readDouble(jsonObject, "vfa");
        Double asm = readDouble(jsonObject, "asm");
        Double asmi = readDouble(jsonObject, "asmi");
        Integer bmrMifflin = readInt(jsonObject, "bmrMifflin");
        Double resistanceOhm = readDouble(jsonObject, "resistanceOhm");
        // accepts a JSON boolean or the strings "true"/"false"
        Boolean estimatedFlag = null;
        JsonElement estimatedElement = jsonObject.get("impedanceEstimated");
        if (estimatedElement != null && !estimatedElement.isJsonNull() && estimatedElement.isJsonPrimitive()) {
            JsonPrimitive primitive = estimatedElement.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                estimatedFlag = primitive.getAsBoolean();
            } else {
                Object parsed;
                try {
                    String text = primitive.getAsString();
                    if (text.equals("true")) {
                        parsed = Boolean.TRUE;
                    } else if (text.equals("false")) {
                        parsed = Boolean.FALSE;
                    } else {
                        parsed = null;
                    }
                } catch (Throwable e) {
                    // An exception from getAsString becomes a Failure, which the next line treats
                    // as null. Any string other than exactly "true" or "false" (for example "1" or
                    // "TRUE") also yields null, so the flag falls back to false.
                    parsed = new Result.Failure(e);
                }
                Boolean parsedFlag = (Boolean) (parsed instanceof Result.Failure ? null : parsed);
                if (parsedFlag != null) {
                    estimatedFlag = parsedFlag;
                }
            }
        }
        boolean impedanceEstimated = estimatedFlag != null ? estimatedFlag.booleanValue() : false;
        String algorithmVersion = readString(jsonObject, "algorithmVersion", "version");
        String population = readString(jsonObject, "population");
        // The complete report is kept, including keys that no field above reads.
        String rawJson = jsonObject.toString();
        return new ScaleMeasurementRecord(id, ownerId, memberId, deviceId, deviceName, source, weight, bodyFatRate, bmi, impedance, healthScore, muscleMass, skeletalMuscleMass, muscleRate, skeletalMuscleRate, waterRate, visceralFatLevel, bmr, bodyAge, boneMass, proteinRate, standardWeight, muscleControl, weightControl, fatControl, fatMass, totalBodyWater, boneMineral, protein, ffmi, smi, vfa, asm, asmi, bmrMifflin, resistanceOhm, impedanceEstimated, algorithmVersion, population, rawJson);
    }

    // returns the first finite number found under the given keys, numbers in strings included
    public static Double readDouble(JsonObject jsonObject, String... keys) {
        for (String key : keys) {
            JsonElement element = jsonObject.get(key);
            if (element == null || element.isJsonNull()) {
                continue;
            }
            Object parsed;
            try {
                if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
                    parsed = element.getAsDouble();
                } else {
                    parsed = StringsKt.toDoubleOrNull(element.getAsString());
                }
            } catch (Throwable e) {
                parsed = new Result.Failure(e);
            }
            if (parsed instanceof Result.Failure) {
                parsed = null;
            }
            Double value = (Double) parsed;
            // Math.abs(v) <= Double.MAX_VALUE is false for NaN and both infinities. A key holding
            // "NaN" or "Infinity" is therefore skipped and the next key is tried.
            if (value != null && Math.abs(value.doubleValue()) <= Double.MAX_VALUE) {
                return value.doubleValue();
            }
        }
        return null;
    }

    public static Integer readInt(JsonObject jsonObject, String... keys) {
        // Arrays.copyOf passes readDouble a fresh array with the same keys in the same order.
        Double value = readDouble(jsonObject, Arrays.copyOf(keys, keys.length));
        if (value != null) {
            // The cast truncates toward zero, so 72.9 becomes 72 and -3.7 becomes -3. Values
            // outside the int range are clamped to Integer.MAX_VALUE or Integer.MIN_VALUE.
            return (int) value.doubleValue();
        }
        return null;
    }

    // returns the first non-blank trimmed string found under the given keys
    public static String readString(JsonObject jsonObject, String... keys) {
        for (String key : keys) {
            JsonElement element = jsonObject.get(key);
            // Objects and arrays are skipped rather than stringified.
            if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
                continue;
            }
            Object raw;
            try {
                raw = element.getAsString();
            } catch (Throwable e) {
                raw = new Result.Failure(e);
            }
            if (raw instanceof Result.Failure) {
                raw = null;
            }
            String text = (String) raw;
            // Whitespace-only values count as absent and the loop moves on: if algorithmVersion is
            // "  ", a non-blank version value is used instead.
            String trimmed = text != null ? StringsKt.trim(text).toString() : "";
            if (!StringsKt.isBlank(trimmed)) {
                return trimmed;
            }
        }
        return null;
    }
}
