package unnamed

/**
 * Work the main screen hands to the pending-action service to run later.
 */
fun interface PendingAction {
    fun run()
}
