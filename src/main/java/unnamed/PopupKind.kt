package unnamed

/**
 * Which popup the scheduler shows; the order is the dismiss order of PopupCoordinator.clearSession
 * (primary live popup, then the secondary and tertiary presenters), NONE when nothing shows.
 */
enum class PopupKind {
    LIVING,
    SURPRISE,
    OPS_REACH,
    NONE,
}
