/*
 * Resumes a wrapped continuation on a coroutine dispatcher. resumeWith stores the result in state
 * and then either dispatches this Runnable or runs it inline. run passes the stored value to the
 * delegate, with the coroutine's thread context elements installed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A continuation that resumes its delegate on the dispatcher: the result is kept in state and the
 * delegate resumes when the dispatcher runs this task (resumeMode 1 is cancellable).
 */
class DispatchedContinuation<in T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>,
) : Continuation<T>, Runnable {
    @JvmField
    var state: Any? = null

    @JvmField
    var resumeMode = 0

    @JvmField
    val countOrElement: Any? = ThreadContextUtils.threadContextElements(continuation.context)

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        // A failure is boxed in CompletedExceptionally so that run can tell it from a success
        // value, including a null success.
        state = result.exceptionOrNull()?.let { CompletedExceptionally(false, it) } ?: result.getOrNull()
        resumeMode = 0
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            run()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val value = state
        // state is cleared before the resume, so the result is not kept after it is handed on.
        state = null
        try {
            // The thread context is set for the delegate's resume and restored in finally, even if
            // the resume throws.
            val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
            try {
                if (value is CompletedExceptionally) {
                    continuation.resumeWith(Result.failure(value.cause))
                } else {
                    continuation.resumeWith(Result.success(value as T))
                }
            } finally {
                ThreadContextUtils.restoreThreadContext(context, oldValue)
            }
        } catch (fatal: Throwable) {
            handleFatalException(fatal)
        }
    }

    fun handleFatalException(exception: Throwable) {
        // Uses the context's CoroutineExceptionHandler if it has one; otherwise the exception goes
        // to the current thread's uncaught exception handler.
        context[CoroutineExceptionHandler]?.handleException(context, exception)
            ?: Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, exception) }
    }
}
