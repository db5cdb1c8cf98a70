package unnamed

import com.google.gson.JsonObject

/**
 * One reading of the scale as device telemetry: which device sent it and how (connected or only
 * broadcasting), when, the raw frame values and the body metrics computed from them.
 */
data class TelemetryRequest(
    val messageId: String,
    val deviceId: String,
    val productId: String,
    val mac: String,
    val connectionType: String,
    val collectedAt: Long,
    val unit: String?,
    val weightRaw: Int?,
    val flags: Int?,
    val impedanceRaw: Int,
    val rssi: Int?,
    val appVersion: String?,
    val properties: JsonObject,
)
