package unnamed

/** The state of one API call as a screen shows it: loading, its data, or its failure. */
sealed class LoadState {
    class Success(@JvmField val data: Any?) : LoadState()

    class Error(@JvmField val cause: Throwable) : LoadState()
}

/** A successful response gives its data; any other code gives the failure with the server's message. */
fun ApiResponse<*>.toState(): LoadState =
    if (isSuccess) LoadState.Success(data) else LoadState.Error(IllegalStateException(message ?: "Request failed, code=$code."))
