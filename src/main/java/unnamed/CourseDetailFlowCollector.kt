package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import kotlinx.coroutines.CoroutineScope

/** The course page's effect collector (CourseDetailCollector2 collects its state). */
class CourseDetailFlowCollector(
    private val activity: CourseDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Restarts each time the activity reaches STARTED and is cancelled when it drops below.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CourseDetailLoader(activity, null, 1).run()
        }
    }
}
