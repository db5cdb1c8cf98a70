package unnamed

import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity
import com.bumptech.glide.Glide
import com.wh.yuyabo.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A page's launched block, chosen by its constructor: the scale rename page stores the new device
 * name (ClickHandler3 kind 17); the web bridge shares a webpage to WeChat (JsApiDispatcher type 0)
 * or refreshes the user profile (JsApiDispatcher's default type).
 */
class MultiCaseCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val host: TenantSession2? = null,
    private val request: Any? = null,
    private val callback: WebBridgeCallback? = null,
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: ScaleDeviceRenameActivity, name: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(0, activity, name)

    internal constructor(
        session: ActivityWebViewPair,
        imageUrl: String,
        host: TenantSession2,
        request: WebpageShareRequest,
        callback: WebBridgeCallback,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(1, session, imageUrl, host, request, callback)

    internal constructor(
        host: TenantSession2,
        requestId: String,
        callback: WebBridgeCallback,
        repository: UserInfoRepository,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(2, requestId, null, host, repository, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> saveDeviceName(first as ScaleDeviceRenameActivity, second as String)
            1 -> shareWebpage(first as ActivityWebViewPair, second as String, request as WebpageShareRequest)
            2 -> refreshProfile(first as String, request as UserInfoRepository)
            else -> error("MultiCaseCoroutine kind $kind")
        }
    }

    /**
     * Loads the WeChat thumbnail from imageUrl (none when blank or when loading fails), then sends
     * the share and answers the page: 0 when WeChat took the request, -1 otherwise.
     */
    private suspend fun shareWebpage(session: ActivityWebViewPair, imageUrl: String, request: WebpageShareRequest) {
        val thumbData = if (imageUrl.isBlank()) {
            null
        } else {
            try {
                EarnRefDialogHelper.loadWechatThumbnail(Glide.with(session.activity), imageUrl)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        val shared = WechatShare.shareWebpage(
            WebpageShareRequest(request.url, request.title, request.description, thumbData, request.scene)
        )
        host!!.reply(
            callback!!,
            if (shared) ApiResponse2(0, true, "ok") else ApiResponse2(-1, null, "wechat share failed")
        )
    }

    /**
     * Answers the page with the reloaded user info; the host's in-flight flag, set by
     * JsApiDispatcher before the launch, is cleared however the refresh ends.
     */
    private suspend fun refreshProfile(requestId: String, repository: UserInfoRepository) {
        try {
            host!!.reply(callback!!, host.fetchUserInfo(repository, requestId))
        } finally {
            (host!!.refreshInFlight as AtomicBoolean).set(false)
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
