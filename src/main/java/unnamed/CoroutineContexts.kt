package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Helpers on coroutine contexts. */
object CoroutineContexts {
    /** A coroutine that restores the thread context itself when it completes. */
    interface UndispatchedCompletion {
        fun saveThreadContext(context: CoroutineContext, oldValue: Any?)
        fun clearThreadContext(): Boolean
    }

    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /**
     * The undispatched coroutine in the continuation's frames that keeps oldValue to restore
     * itself, or null (then the caller restores the thread context).
     */
    @JvmStatic
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
        var frame: Any? = continuation
        while (frame is kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
            if (frame is UndispatchedCompletion) break
            frame = frame.callerFrame
        }
        return (frame as? UndispatchedCompletion)?.also { it.saveThreadContext(context, oldValue) }
    }
}
