package unnamed

/**
 * Told when the signed-in user changes.
 */
interface SessionListener {
    fun onUserSwitched()
}
