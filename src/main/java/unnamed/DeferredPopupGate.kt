package unnamed

/**
 * Holds back a startup step (the update check) until the popup host lets it run: [fire] runs it
 * once, unless the gate is blocked; a foreground that finds it unblocked runs it.
 */
class DeferredPopupGate(private val action: () -> Unit) {
    @JvmField
    var pending = false

    @JvmField
    var blocked = false

    @JvmField
    var fired = false

    var returnFromLive = false

    fun fire() {
        if (fired) return
        if (blocked) {
            pending = true
            return
        }
        fired = true
        pending = false
        action()
    }

    /** The host is not coming: nothing holds the step back any more. */
    fun forceTimeout() {
        blocked = false
        fire()
    }

    fun onForeground(isReturnFromLive: Boolean) {
        if (isReturnFromLive) {
            blocked = false
        }
        if (!blocked) {
            fire()
        }
    }
}
