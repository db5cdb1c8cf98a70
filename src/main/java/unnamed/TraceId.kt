package unnamed

import java.util.UUID

object TraceId {
    /** A new id for one init run, 32 hex digits. */
    @JvmStatic
    fun create(): String = UUID.randomUUID().toString().replace("-", "")
}
