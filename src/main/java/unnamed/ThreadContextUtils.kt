package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Installs a context's thread context elements on the current thread around a resume, and puts the
 * thread's previous values back afterwards.
 */
object ThreadContextUtils {
    @JvmField
    val NO_THREAD_ELEMENTS = StateToken("NO_THREAD_ELEMENTS")

    /** The number of thread context elements in the context. */
    @JvmStatic
    fun threadContextElements(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    /** Installs the elements; returns what restoreThreadContext needs, or NO_THREAD_ELEMENTS. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        if (countOrElement == 0) return NO_THREAD_ELEMENTS
        val saved = context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { list, element ->
            if (element is ThreadContextElement<*>) {
                val typed = element as ThreadContextElement<Any?>
                list.add(typed to typed.updateThreadContext(context))
            }
            list
        }
        return if (saved.isEmpty()) NO_THREAD_ELEMENTS else saved
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS || oldState == null) return
        for ((element, value) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, value)
        }
    }
}
