package unnamed

import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity
import com.wh.yuyabo.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A page's launched save block, chosen by its constructor: the scale rename page stores the new
 * device name (ClickHandler3 kind 17).
 */
class MultiCaseCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: ScaleDeviceRenameActivity, name: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(0, activity, name)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> saveDeviceName(first as ScaleDeviceRenameActivity, second as String)
            else -> error("MultiCaseCoroutine kind $kind")
        }
    }

    private suspend fun saveDeviceName(activity: ScaleDeviceRenameActivity, name: String) {
        val renamed = try {
            WebHelper(0).renameDevice(name)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        // Loading is hidden on every outcome. On success the page closes; otherwise the save
        // button is enabled again for another attempt.
        activity.dismissLoadingDialog()
        if (renamed) {
            ToastHelper.show(activity, R.string.iot_save_success, StatusLevel.INFO)
            activity.finish()
        } else {
            activity.editing = false
            (activity.getBinding() as ItemBinding2).titleView.isEnabled = true
            ToastHelper.show(activity, R.string.iot_device_rename_failed_toast, StatusLevel.INFO)
        }
    }
}
