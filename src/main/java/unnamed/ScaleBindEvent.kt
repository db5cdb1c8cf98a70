package unnamed

/** The scale binding events that are tracked, with their event names. */
enum class ScaleBindEvent(@JvmField val eventName: String) {
    BIND_FAIL("iot_scale_bind_fail"),
}
