/*
 * Saves a scale measurement record and opens the report page with it, from either the measuring
 * screen or the history screen. The private type code is set by whichever public constructor is
 * used, and it picks the activity cast and the store that saves the record. After saving, the
 * current profile's gender, age and height are combined with the record into a
 * ScaleMeasureReportInput. That input travels as the "scale_report_input" parcelable extra of a
 * route request to "/iot_scale/report". The measuring screen navigates directly, while the history
 * screen navigates for a result through its reportLauncher.
 */
package unnamed

import android.os.Bundle
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity
import com.ft.sdk.garble.utils.TrackLog

class ScaleReportCoroutine private constructor(
    private val type: Int, // 0 = Activity, 1 = HistoryActivity
    private val reportData: ScaleMeasurementRecord?,
    private val activity: Any
) {
    constructor(reportData: ScaleMeasurementRecord?, activity: ScaleMeasureActivity) : this(0, reportData, activity)

    constructor(activity: ScaleMeasureHistoryActivity, reportData: ScaleMeasurementRecord?) : this(1, reportData, activity)

    suspend fun invokeSuspend() {
        val measurementRecord: ScaleMeasurementRecord?

        // 1. 保存測量紀錄
        val alignment: ScaleMeasureActivity? // 根據型別緩存 Activity
        if (type == 0) {
            alignment = activity as ScaleMeasureActivity
            // Without a record, the measuring screen opens the report route bare, skipping the
            // save, the profile lookup and the extra.
            if (reportData == null) {
                alignment.navigateToRoute("/iot_scale/report")
                return
            }
            alignment.heroAnimator.saveRecord(reportData)
            measurementRecord = reportData
        } else {
            val historyActivity = activity as ScaleMeasureHistoryActivity
            // A null record is not short-circuited on this path; saving it fails (the store needs a
            // record), as a tapped history row always carries one.
            historyActivity.listState.saveRecord(reportData!!)
            measurementRecord = reportData
        }

        // 2. 獲取目前 profile
        val fetchProfile = MultiKindHelper.VARIANT_7.fetchProfile()
        val genderMale = fetchProfile.genderMale
        val computeAge = MultiKindHelper.VARIANT_7.computeAge()

        // 3. 組裝輸入數據
        val reportInput: ScaleMeasureReportInput = AsterManager.fromMeasurementRecord(measurementRecord, genderMale, computeAge, fetchProfile.heightCm)
        // Throws IllegalStateException when Aster has no container, before any route request is
        // built.
        Aster.container ?: error("Aster.initialize() must be called before using capabilities or routes.")

        // 4. 檢查路由並跳轉
        val path = "/iot_scale/report"
        // An invalid path is only logged. The request is still built and navigated, carrying valid
        // as its flag.
        val invalidMessage = if (RoutePattern.pathPattern.matches(path)) {
            null
        } else {
            "Invalid route path '$path'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'."
        }
        val valid = invalidMessage == null
        if (invalidMessage != null) {
            TrackLog.e("Aster", invalidMessage)
        }
        val routeRequest = RouteRequest(path, valid)

        (routeRequest.extras as Bundle).putParcelable("scale_report_input", reportInput)

        // 匹配式轉場
        if (type == 0) {
            routeRequest.navigate(activity as ScaleMeasureActivity)
        } else {
            val historyActivity = activity as ScaleMeasureHistoryActivity
            routeRequest.navigateForResult(historyActivity, historyActivity.reportLauncher)
        }
    }
}
