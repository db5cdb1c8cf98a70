package unnamed

/** A component of the given kind that a holder keeps. */
class KindedComponent(@JvmField val kind: Int)
