package unnamed

/**
 * Phase of an ops-reach popup slot; NONE means no reach popup is on screen.
 */
enum class ReachPhase {
    NONE,
}
