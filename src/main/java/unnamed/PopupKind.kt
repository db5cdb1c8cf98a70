package unnamed

/**
 * Which popup the scheduler shows, with its rank (a higher rank preempts a lower one: live over
 * surprise over ops reach); the order is the dismiss order of PopupCoordinator.clearSession
 * (primary live popup, then the secondary and tertiary presenters), NONE when nothing shows.
 */
enum class PopupKind(@JvmField val ranking: Int) {
    LIVING(3),
    SURPRISE(2),
    OPS_REACH(1),
    NONE(0),
}
