/*
 * Background loops for TrackerUploader: startup runs after an 8-second delay, and pending uploads
 * repeat every 10 seconds until cancelled.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun TrackerUploader.awaitReadyThenPause() {
    trackerStore.awaitReady()
    paused.set(true)
}

suspend fun TrackerUploader.delayThenStartup() {
    delay(8000L)
    runStartup()
}

suspend fun TrackerUploader.periodicUploadLoop() {
    delay(10000L)
    while (true) {
        uploadPending(StateSource.PERIODIC)
        delay(10000L)
    }
}
