package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import com.ft.sdk.FTAutoTrack
import com.wh.yuyabo.R

/**
 * The measure report's bottom bar: kind 0 saves the report as an image, any other kind opens the
 * WeChat share sheet (its actions "wechat_session" and "wechat_timeline" share the report).
 */
class ReportClickListener(
    private val activity: ScaleMeasureReportActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (kind == 0) {
            // Before Android 10 the gallery write needs the storage permission; the launcher's
            // callback goes on with the save once it is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                activity.requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                saveReportImage(activity)
            }
            return
        }
        val sheet = ShareSheetDialog(activity)
        sheet.callback = ReportShareCallback(activity)
        sheet.actions = listOf(
            ShareAction("wechat_session", activity.getString(R.string.scale_report_share_wechat_session), R.drawable.scale_report_share_session),
            ShareAction("wechat_timeline", activity.getString(R.string.scale_report_share_wechat_timeline), R.drawable.scale_report_share_timeline),
        )
        sheet.show()
    }
}
