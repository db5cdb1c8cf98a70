package unnamed

/**
 * The monitoring SDK's consent listener; one instance, which ConsentState holds while the SDK runs.
 */
class GuanceConsentListener private constructor() {
    companion object {
        @JvmField
        val instance = GuanceConsentListener()
    }
}
