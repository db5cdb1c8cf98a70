package unnamed

/**
 * A value made on its first read, chosen by kind: 11 the system-config API's supplier (WrapperHolder
 * kind 9), 12 the H5 config service (WrapperHolder kind 10); other kinds start empty. A set value
 * replaces it, so the holder also serves as a pending-value slot.
 */
open class ValueHolder(@JvmField val kind: Int) {
    private var made = false
    private var held: Any? = null

    var value: Any?
        get() {
            if (!made) {
                held = when (kind) {
                    11 -> { -> ApiServiceFactory.getService(ConfigApi::class) }
                    12 -> ApiServiceFactory.getService(H5ConfigService::class)
                    else -> null
                }
                made = true
            }
            return held
        }
        set(newValue) {
            held = newValue
            made = true
        }
}
