package unnamed

/** Answer of the bind check; a key absent from the response stays null. */
data class VerifyResult(
    val allowBind: Boolean?,
    val allowMultiUser: Boolean?,
    val boundUserCount: Int?,
    val reasonCode: String?,
    val reasonText: String?,
)
