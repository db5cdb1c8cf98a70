package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Coroutine start helpers, plus the small text and time helpers kept beside them. */
object CoroutineBuildersKt {
    /** Launches block in scope, as [CoroutineLauncher.launch] does. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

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
