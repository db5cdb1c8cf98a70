package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine start helpers, plus the small text and time helpers kept beside them. */
object CoroutineBuildersKt {
    /** Launches block in scope; a null context or start (or their mask bits 1 and 2) means the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val how = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, how, block as suspend CoroutineScope.() -> Unit)
    }

    /** Runs block in context and returns its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(block: Function2<*, *, *>, context: CoroutineContext): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun isSameString(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isValidString(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun hashToLong(hash: Int): Long = hash.toLong()

    /** "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatTime(millis: Long): String = synchronized(TimeUtils.DATE_TIME_FORMAT) {
        TimeUtils.DATE_TIME_FORMAT.format(Date(millis))
    }

    /** Parses "yyyy-MM-dd" to epoch milliseconds. */
    @JvmStatic
    fun parseTime(date: String): Long = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!.time

    @JvmStatic
    fun emptyItems(): List<String> = emptyList()
}
