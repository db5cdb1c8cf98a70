package unnamed

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import com.wh.yuyabo.R

/** The report's storage permission answer: granted goes on with the save, refused says it failed. */
class PermissionResultCallback(
    private val activity: ScaleMeasureReportActivity,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            saveReportImage(activity)
        } else {
            ToastHelper.show(activity, R.string.scale_report_save_failed, StatusLevel.INFO)
        }
    }
}

/** Captures the report list; the captured bitmap goes to the report's save action (kind 1). */
@Suppress("UNCHECKED_CAST")
internal fun saveReportImage(activity: ScaleMeasureReportActivity) {
    activity.captureReportBitmap(
        { ToastHelper.show(activity, R.string.scale_report_no_data, StatusLevel.INFO) },
        { ToastHelper.show(activity, R.string.scale_report_save_failed, StatusLevel.INFO) },
        ScaleMeasureReportAction(activity, 1) as (Bitmap) -> Unit,
    )
}
