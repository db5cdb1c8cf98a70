package unnamed

/** The outcome of binding a scale: whether the backend accepted it, and its message when not. */
data class BindResult(@JvmField val success: Boolean, @JvmField val message: String?)
