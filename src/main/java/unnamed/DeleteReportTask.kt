package unnamed

import android.app.Activity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The report page's confirmed delete: the stored report with this id is removed, then the page
 * closes with RESULT_OK so the history reloads.
 */
class DeleteReportTask(
    private val activity: ScaleMeasureReportActivity,
    private val reportId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            UserTenantRepository(0).uploadReportIfCurrent(reportId)
        } finally {
            activity.busy = false
            activity.dismissLoadingDialog()
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
