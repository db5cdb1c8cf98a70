package unnamed

import com.google.gson.JsonObject

/** The text form of a measure time in the outbox and the requests. */
const val SCALE_MEASURE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

/** One instance per thread of a formatter that is not thread-safe. */
fun <T> threadLocalFormat(factory: () -> T): ThreadLocal<T> = ThreadLocal.withInitial(factory)

/**
 * The body metrics of one measurement under the keys ScaleResultParser reads back, with the
 * impedance the caller settled on; metrics the result lacks are left out.
 */
fun buildBodyMetricsJson(composition: BodyCompositionResult, impedanceRaw: Int): JsonObject {
    val json = JsonObject()
    json.addProperty("weight", composition.weightKg)
    json.addProperty("impedanceRaw", impedanceRaw)
    json.addProperty("bmi", composition.bmi)
    json.addProperty("bodyFatRate", composition.bodyFatPercent)
    json.addProperty("healthScore", composition.bodyCompositionScore)
    json.addProperty("slm", composition.softLeanMassKg)
    json.addProperty("skeletalMuscleMass", composition.skeletalMuscleKg)
    json.addProperty("slmPercent", composition.softLeanMassPercent)
    json.addProperty("smmPercent", composition.skeletalMusclePercent)
    json.addProperty("waterRate", composition.bodyWaterPercent)
    json.addProperty("visceralFatLevel", composition.visceralFatLevel)
    json.addProperty("bmr", composition.bmr)
    json.addProperty("bodyAge", composition.bodyCompositionAge)
    json.addProperty("boneMass", composition.boneWetWeightKg)
    json.addProperty("proteinRate", composition.proteinPercent)
    json.addProperty("standardWeight", composition.standardWeightKg)
    json.addProperty("muscleControl", composition.muscleControlKg)
    json.addProperty("weightControl", composition.weightControlKg)
    json.addProperty("fatControl", composition.fatControlKg)
    json.addProperty("fatMass", composition.fatMassKg)
    json.addProperty("tbw", composition.totalBodyWaterKg)
    json.addProperty("boneMineral", composition.boneMineralKg)
    json.addProperty("protein", composition.proteinKg)
    json.addProperty("ffmi", composition.ffmi)
    json.addProperty("smi", composition.smi)
    json.addProperty("vfa", composition.visceralFatArea)
    json.addProperty("asm", composition.appendicularSkeletalMuscleKg)
    json.addProperty("asmi", composition.asmi)
    json.addProperty("bmrMifflin", composition.bmrMifflin)
    json.addProperty("resistanceOhm", composition.resistanceOhm)
    json.addProperty("impedanceEstimated", composition.impedanceEstimated)
    json.addProperty("algorithmVersion", composition.algorithmVersion)
    json.addProperty("population", composition.population)
    // addProperty writes JSON null for a missing value; those keys are dropped again.
    json.entrySet().filter { it.value.isJsonNull }.map { it.key }.forEach { json.remove(it) }
    return json
}

/** The telemetry of one reading of the device, for the telemetry report. */
fun buildMeasurementRequest(
    currentDevice: Device,
    messageId: String,
    composition: BodyCompositionResult,
    impedanceRaw: Int,
    collectedAtMs: Long,
    d: DisplayUnit?,
    weightRaw: Int?,
    flags: Int?,
    bleRssi: Int?,
    appVersion: String?,
    broadcastOnly: Boolean,
): TelemetryRequest = TelemetryRequest(
    messageId,
    currentDevice.serverDeviceId,
    currentDevice.serverProductId,
    currentDevice.mac,
    if (broadcastOnly) ConnectionType.BROADCAST.name else currentDevice.type.name,
    collectedAtMs,
    d?.name ?: currentDevice.unit,
    weightRaw,
    flags,
    impedanceRaw,
    bleRssi,
    appVersion,
    buildBodyMetricsJson(composition, impedanceRaw),
)
