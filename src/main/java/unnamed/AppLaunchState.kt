package unnamed

/** Whether the app's start (agreement and startup init) is done; until then the home does not load. */
object AppLaunchState {
    @JvmField
    @Volatile
    var isReady: Boolean = false
}
