package unnamed

import android.content.Intent
import com.brivelix.yuehome.MainActivity

/**
 * What an intent that opens the main screen asks for beyond the tab: a WeChat launch payload, or a
 * ydj:// deep link that the ops router opens. A handled deep link is removed from the intent.
 */
class BootstrapService(private val activity: MainActivity, private val intent: Intent?) {
    suspend fun handleIntent() {
        if (WechatAppLauncher.handleLaunchIntent(activity, intent)) return
        val link = intent?.dataString?.takeIf { it.startsWith("ydj://") } ?: return
        val router = runCatching { AsterManager.typeImage.getCapability(OpsRouter::class.java) }.getOrNull() ?: return
        intent.data = null
        OpsRouter.route(router, activity, OpsRouteRequest(link, null, null, null, null, 126))
    }
}
