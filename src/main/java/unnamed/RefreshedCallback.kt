package unnamed

/** Called with the bridge session after a refreshed token was answered. */
typealias RefreshedCallback = (Any?) -> Any?
