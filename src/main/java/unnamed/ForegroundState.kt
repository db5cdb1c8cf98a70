package unnamed

/**
 * Whether the main screen has been resumed once; the first resume is the cold start.
 */
class ForegroundState {
    var resumedOnce = false
}
