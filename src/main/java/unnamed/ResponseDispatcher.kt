package unnamed

/** Sends an ApiResponse2 to a web bridge callback. */
typealias ResponseDispatcher = (Any?, Any?) -> Any?
