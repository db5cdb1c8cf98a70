package unnamed

/** The text form of a measure time in the outbox and the requests. */
const val SCALE_MEASURE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

/** One instance per thread of a formatter that is not thread-safe. */
fun <T> threadLocalFormat(factory: () -> T): ThreadLocal<T> = ThreadLocal.withInitial(factory)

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
    CommonUtils.toJson(composition, impedanceRaw),
)
