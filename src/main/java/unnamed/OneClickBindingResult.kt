package unnamed

/** What the one-click binding page hands back for a mobile binding. */
sealed class OneClickBindingResult

/** The user authorized the binding: the carrier token binds the number. */
class OneClickBindingToken(@JvmField val token: String) : OneClickBindingResult()

/** The user chose another number: the SMS binding page takes over. */
object OneClickBindingSwitch : OneClickBindingResult()

/** The user closed the binding page. */
object OneClickBindingClosed : OneClickBindingResult()

/** The binding authorization failed; [message] tells why. */
class OneClickBindingFailed(@JvmField val message: String?) : OneClickBindingResult()
