package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CourseDetailCollector2(
    private val activity: CourseDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the activity is destroyed. The state and effect collectors restart each
        // time the activity reaches STARTED and are cancelled when it drops below.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { CourseDetailLoader(activity, null, 0).run() }
            CourseDetailLoader(activity, null, 1).run()
        }
    }
}
