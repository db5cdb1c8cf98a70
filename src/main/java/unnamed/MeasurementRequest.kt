package unnamed

import com.google.gson.JsonObject

/**
 * The body of one scale measurement as the backend stores it: the message id that names it, the
 * bound device, the measure time text and the body metrics.
 */
data class MeasurementRequest(
    val messageId: String,
    val deviceId: String,
    val time: String,
    val data: JsonObject,
)
