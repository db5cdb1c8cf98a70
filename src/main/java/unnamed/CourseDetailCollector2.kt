package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import kotlinx.coroutines.CoroutineScope

class CourseDetailCollector2(
    private val activity: CourseDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the activity is destroyed. The state collector restarts each time the
        // activity reaches STARTED and is cancelled when it drops below.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CourseDetailLoader(activity, null, 0).run()
        }
    }
}
