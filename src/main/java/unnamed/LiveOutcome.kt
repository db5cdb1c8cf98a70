package unnamed

/**
 * What became of a live popup request; LivePopupController emits each to its outcome buffer.
 */
interface LiveOutcome

/** The user entered the live room from the popup. */
object LiveEnteredOutcome : LiveOutcome

/** The request ended without a popup, for [status]. */
data class PopupOutcome(val status: PopupStatus) : LiveOutcome

/** A living view is being presented. */
class PresentingOutcome private constructor() : LiveOutcome {
    companion object {
        @JvmField
        val placeholder = PresentingOutcome()
    }
}
