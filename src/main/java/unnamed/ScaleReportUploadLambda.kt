/*
 * Uploads one scale measurement from the weighing screen, then either reports the failure or saves
 * the returned record and opens the report route. The upload outcome is caught into a single
 * value. Any thrown exception becomes a failed Result that leads to a toast, the activity's upload
 * error handler and finishing the activity. On success the record is saved through the tenant
 * repository, combined with the user's profile into a report input, and attached to a route
 * request before the activity finishes.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.ft.sdk.garble.utils.TrackLog
import com.wh.yuyabo.R

internal class ScaleReportUploadLambda(
    private val deviceType: Int,
    private val weight: Int,
    private val impedance: Int,
    private val scaleRepository: BodyCompositionResult,
    private val mode: DisplayUnit?,
    private val scaleActivity: ScaleWeighingActivity,
    private val extra: Int?,
    private val stable: Boolean
) {
    suspend fun invokeSuspend() {
        val activity = scaleActivity
        val repository = scaleRepository
        val uploadResult: Any = try {
            val measurementRepository = activity.measurementRepository
            val startedAt = System.currentTimeMillis()
            // A weight of zero or below is sent as null, e.g. 0 becomes null while 6500 is sent as
            // is.
            val weightValue: Int? = if (weight <= 0) null else weight
            val impedanceValue: Int? = impedance
            val device = activity.device
            // The app version is best effort: a lookup error or a blank version name yields null.
            val versionName: String? = try {
                // API 33 and later use the flags-object overload of getPackageInfo; older versions
                // use the int-flag form.
                val info = if (Build.VERSION.SDK_INT >= 33) {
                    activity.packageManager.getPackageInfo(
                        activity.packageName,
                        CompatHelper2.defaultPackageInfoFlags()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.packageManager.getPackageInfo(activity.packageName, 0)
                }
                info.versionName?.takeIf { !it.isBlank() }
            } catch (e: Throwable) {
                null
            }
            // composition, impedanceRaw, collectedAtMs, weightRaw, flags, bleRssi, broadcastOnly,
            // device, displayUnit, appVersion.
            val reportParams: ScaleMeasurementUploadParams = ScaleMeasurementUploadParams(
                repository,
                deviceType,
                startedAt,
                weightValue,
                impedanceValue,
                extra,
                stable,
                device,
                mode,
                versionName
            )
            // If this cast fails, the exception is caught below like any other upload error.
            measurementRepository.uploadMeasurement(reportParams) as ScaleMeasurementUploadResult
        } catch (t: Throwable) {
            Result.failure<ScaleMeasurementUploadResult>(t)
        }
        // A failure is detected only when the caught value is a Result holding an exception.
        val uploadFailure = (uploadResult as? Result<*>)?.exceptionOrNull()
        if (uploadFailure != null) {
            // A null or blank exception message falls back to the localized upload-failed string.
            val message = uploadFailure.message
                ?.takeIf { !it.isBlank() }
                ?: activity.getString(R.string.scale_measure_upload_failed)
            val weighingActivity = ScaleWeighingActivity.instanceRef
            ToastHelper.show(activity, message, StatusLevel.INFO)
            activity.onUploadError(repository)
            activity.finish()
        } else {
            val result = uploadResult as ScaleMeasurementUploadResult
            val tenantRepository = activity.tenantRepository
            val record = result.record
            tenantRepository.saveRecord(record)
            val profile = activity.userProfile
            val genderMale = profile.genderMale
            val unitCode = activity.unitCode
            val heightCm = profile.heightCm
            val messageId = record.messageId.takeIf { !it.isBlank() }
            val recordIdValue = record.id
            // Non-positive ids are passed as null, so a record id of 0 counts as absent.
            val recordId = if (recordIdValue > 0L) recordIdValue else null
            // Negative raw impedance is clamped to 0 when building the report input, e.g. -1
            // becomes 0.
            val impedanceRaw = record.impedanceRaw
            // composition, genderMale, unitCode, height, messageId, recordId, impedanceRaw,
            // checkinTime, deviceId.
            val reportInput = AsterManager.fromBodyComposition(
                repository,
                genderMale,
                unitCode,
                heightCm,
                messageId,
                recordId,
                if (impedanceRaw < 0) 0 else impedanceRaw,
                record.measureTime,
                record.deviceId
            )
            // Navigation needs the container, so a missing one throws IllegalStateException before
            // any route is built.
            if (Aster.container == null) {
                error("Aster.initialize() must be called before using capabilities or routes.")
            }
            // An invalid path is only logged; the request still carries the validation result.
            val routeError = if (RoutePathValidator.isValid("/iot_scale/report")) {
                null
            } else {
                "Invalid route path '" + "/iot_scale/report" +
                    "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'."
            }
            if (routeError != null) {
                TrackLog.e("Aster", routeError)
            }
            // The request's second argument is true only when the path passed validation.
            val request = RouteRequest("/iot_scale/report", routeError == null)
            (request.extras as Bundle).putParcelable("scale_report_input", reportInput)
            // The activity finishes once navigation is requested, as it does in the failure
            // branch.
            request.navigate(activity)
            activity.finish()
        }
    }
}
