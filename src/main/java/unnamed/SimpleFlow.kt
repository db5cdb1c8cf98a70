package unnamed

/** The request flow built from a suspend block, as the auth tasks name it. */
typealias SimpleFlow = LambdaFlow
