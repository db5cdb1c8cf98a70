package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.lifecycle.withResumed
import com.brivelix.common.scan.ScanCameraActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity
import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.wh.yuyabo.R
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The suspend body a screen launches, chosen by kind: 7 takes the province picked for the oil
 * prices, 8 turns the device's location into region names for them, 11 opens a tapped search
 * result, 15 shows the scale page's tutorial link, 16 loads the scale's measurement history, 17 saves the
 * captured scale report to the gallery, 18 fills the scale profile being edited from the backend's archive,
 * 19 reads the QR code of an album image for the scan page, 27 shows the mine tab's WeChat bind prompt once
 * resumed, 28 signs in from the mine tab's profile header, 29 loads the number the account logoff confirms.
 */
class CoroutineRunner(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The kinds that carry only their screen. */
    constructor(kind: Int, target: Any?, completion: Continuation<*>?) : this(kind, target, null, completion)

    /** The kinds that carry a value beside their screen. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> (second as LifeOilPriceActivity).selectProvince(first as String)
            8 -> {
                val activity = first as LifeOilPriceActivity
                val location = second as Location
                // The region names of the place, broadest first; the activity picks the first that
                // has prices.
                val regions = withContext(Dispatchers.IO) {
                    runCatching {
                        @Suppress("DEPRECATION")
                        Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                            ?.firstOrNull()
                            ?.let { listOfNotNull(it.adminArea, it.subAdminArea, it.locality) }
                    }.getOrNull().orEmpty()
                }
                activity.applyRegions(regions)
            }
            // A tapped search result: the search page opens its detail.
            11 -> (first as SearchViewModel).events.send(OpenDetailEffect(second as LifeFeedItem))
            15 -> {
                val activity = first as ScaleMeasureActivity
                // The tutorial link kept with the scale's health advice; the toolbar's tutorial
                // text shows only when there is one.
                val url = SdkBridge(0).fetchGuideUrl()
                activity.rightText = url
                activity.getBinding().root.findViewById<View>(R.id.toolbar)
                    ?.findViewWithTag<TextView>("iot_scale_toolbar_right_text")
                    ?.visibility = if (url != null) View.VISIBLE else View.GONE
            }
            16 -> {
                val activity = first as ScaleMeasureHistoryActivity
                // The first page of the backend's measurement history; when it can't be read the
                // list already shown stays.
                val page = try {
                    activity.pagingHelper.fetchHistory(1, 20)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (page != null) {
                    activity.recordAdapter.items.clear()
                    activity.recordAdapter.items.addAll(page.list)
                    activity.recordAdapter.notifyDataSetChanged()
                }
            }
            17 -> {
                val activity = first as ScaleMeasureReportActivity
                // The captured report is written to the gallery off the main thread
                // (StartupTaskContinuation kind 10 answers whether it was saved).
                @Suppress("UNCHECKED_CAST")
                val saved = withContext(
                    Dispatchers.IO,
                    StartupTaskContinuation(activity, second as Bitmap, null, 10) as suspend CoroutineScope.() -> Any?,
                ) as Boolean
                ToastHelper.show(
                    activity,
                    if (saved) R.string.scale_report_save_success else R.string.scale_report_save_failed,
                    StatusLevel.INFO,
                )
            }
            18 -> {
                val activity = first as ScaleUserProfileActivity
                // Without an archive (or when it can't be read) the defaults already shown stay.
                val profile = try {
                    activity.deviceRepository.loadArchiveInfo()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (profile != null) {
                    activity.applyProfile(profile)
                }
            }
            19 -> {
                val activity = first as ScanCameraActivity
                // The picked image is decoded off the main thread (StartupTaskContinuation kind 11);
                // a code found ends the scan page with it, as a camera scan does.
                @Suppress("UNCHECKED_CAST")
                val result = withContext(
                    Dispatchers.Default,
                    StartupTaskContinuation(activity, second, null, 11) as suspend CoroutineScope.() -> Any?,
                )
                if (result is QrCodeFound && !activity.finishedWithError) {
                    activity.finishedWithError = true
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("com.brivelix.common.scan.extra.SCAN_RESULT", result.text))
                    activity.finish()
                } else {
                    val message = if (result === QrImageMissing) R.string.common_scan_image_missing else R.string.common_scan_image_no_code
                    ToastHelper.show(activity, message, StatusLevel.INFO)
                    // Another image can be picked.
                    activity.pickerOpened = false
                    activity.findViewById<View>(R.id.common_scan_album)?.isEnabled = true
                }
            }
            27 -> {
                val fragment = first as UserMineFragment
                // The prompt shows once the tab's view is resumed (the dialog needs RESUMED).
                @Suppress("UNCHECKED_CAST")
                fragment.viewLifecycleOwner.withResumed(TrackerCallback(fragment, second as TenantEvent) as () -> Any?)
            }
            28 -> {
                val fragment = second as UserMineFragment
                // Without a signed-in center session the profile is reached through the login;
                // busy keeps the header disabled until the login ends.
                try {
                    AuthLoginManager.login(fragment.requireContext())
                } finally {
                    fragment.busy = false
                }
                if (ThemeAware.isThemeActive()) {
                    fragment.refreshProfile()
                } else {
                    fragment.viewModel?.let { fragment.renderState(it.uiState.value) }
                }
            }
            29 -> {
                val activity = first as UserMineLogoffTipActivity
                val mobile = try {
                    activity.lock.loadUserDetail()?.mobile
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (!mobile.isNullOrBlank()) {
                    activity.phone = mobile
                    activity.refreshPhoneState()
                }
            }
            else -> error("CoroutineRunner kind $kind")
        }
    }
}
