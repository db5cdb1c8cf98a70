package unnamed

/**
 * Holds the monitoring SDK's consent listener: GuanceInitCoroutine sets it once the SDK starts after
 * the user agreed, and clears it when the start is rolled back.
 */
object ConsentState {
    @JvmField
    @Volatile
    var listener: GuanceConsentListener? = null
}
