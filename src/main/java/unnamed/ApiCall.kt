package unnamed

/** An HTTP call that can be cloned and run once more. */
typealias ApiCall = okhttp3.Call
