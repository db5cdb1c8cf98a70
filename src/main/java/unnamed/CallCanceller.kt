package unnamed

/** Cancels the call when the coroutine waiting for it is cancelled. */
class CallCanceller(private val call: HttpCall, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
