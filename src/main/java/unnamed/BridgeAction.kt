package unnamed

/** An action a web bridge keeps for its calls; kind tells which. */
class BridgeAction(@JvmField val kind: Int)
