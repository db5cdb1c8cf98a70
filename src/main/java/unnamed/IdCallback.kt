package unnamed

/** Receives the device's advertising id, or why it could not be read. */
interface IdCallback {
    fun onIdReceived(id: String)

    fun onError(error: Exception)
}
