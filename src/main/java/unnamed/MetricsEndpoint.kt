package unnamed

/** Where the account metrics go: the app's tracker, which the reporter hands each event to. */
typealias MetricsEndpoint = Tracker
