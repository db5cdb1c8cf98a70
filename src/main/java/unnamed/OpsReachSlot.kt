package unnamed

/**
 * The ops-reach popup slot: its state's phase and the reach waiting to be shown.
 */
interface OpsReachSlot {
    val state: State?
    val pendingReach: Any?

    interface State {
        val phase: ReachPhase?
    }
}
