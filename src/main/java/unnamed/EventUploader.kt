package unnamed

/**
 * Sends the tracker's event batches to the tracking server.
 */
interface EventUploader
