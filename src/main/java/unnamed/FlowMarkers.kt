package unnamed

/** Markers a channel-driven flow keeps in a value slot: NULL stands for an emitted null, DONE for a closed channel. */
object FlowMarkers {
    @JvmField val NULL = Any()
    @JvmField val DONE = Any()
}
