package unnamed

/**
 * Progress of an app update download: bytes so far and the total (-1 when unknown).
 */
fun interface UpdateCallback {
    operator fun invoke(downloadedBytes: Long, totalBytes: Long)
}
