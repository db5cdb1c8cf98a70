package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.net.Uri
import android.widget.FrameLayout
import com.velrilio.sdk.splash.WMSplashAd
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job: the splash ad at start, from the slot config on the backend through the mediation's splash to its close. */
@RunWith(RobolectricTestRunner::class)
class TobidSplashAdJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(Uri.parse(BuildConfig.API_BASE_URL).port)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun splashAdLoadsShowsAndClosesIntoTheContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val events = mutableListOf<String>()
        var destroyAfter: Long? = null

        TobidAdManager.loadSplashAd(activity, container, object : TobidAdManager.SplashAdCallback {
            override fun onAdLoaded(ad: Any?) { events += "loaded" }
            override fun onAdShow(expireTimestamp: Long?) { events += "show" }
            override fun onAdFailed(error: String) { events += "failed: $error" }
            override fun onAdDismiss() { events += "dismiss" }
        }, onDestroyDurationReady = { destroyAfter = it })

        val deadline = System.currentTimeMillis() + 10_000
        while ("show" !in events && events.none { it.startsWith("failed") } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf("loaded", "show"), events)
        assertEquals(1, container.childCount)
        assertEquals(true, destroyAfter != null)

        ShadowLooper.idleMainLooper(WMSplashAd.displayMillis, TimeUnit.MILLISECONDS)
        assertEquals(listOf("loaded", "show", "dismiss"), events)
        assertEquals(0, container.childCount)
    }
}
