package unnamed

import com.brivelix.yuehome.SplashActivity
import com.brivelix.yuehome.ad.SplashAdHandle
import com.brivelix.yuehome.ad.tobid.TobidAdManager

/**
 * The splash ad's events on the splash page: a loaded ad is kept, a shown one makes the page
 * visible, and a failure, click or dismiss ends the splash (a click on a ready ad extends it).
 */
class AdCallback(private val activity: SplashActivity) : TobidAdManager.SplashAdCallback {
    override fun onAdLoaded(ad: Any?) {
        activity.adReady.set(true)
        (ad as? SplashAdHandle)?.let { activity.adHandle = it }
    }

    override fun onAdShow(expireTimestamp: Long?) {
        activity.splashVisible = true
    }

    override fun onAdFailed(error: String) {
        activity.tryFinish(byClick = false)
    }

    override fun onAdClicked() {
        activity.tryFinish(byClick = true)
    }

    override fun onAdDismiss() {
        activity.tryFinish(byClick = false)
    }
}
