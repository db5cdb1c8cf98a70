package com.brivelix.yuehome.ad.tobid

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.brivelix.yuehome.MainActivity
import com.brivelix.yuehome.SplashActivity
import com.lantedex.api.bean.UMTSplashAd
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.R
import com.wh.yuyabo.stub.backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.ApiServiceFactory
import unnamed.LocalStore
import unnamed.NetworkConfig
import unnamed.SdkInitializer2

/**
 * Job: the splash ad on a start after the consent: the splash page fetches the splash slot's config from
 * the backend, the mediation shows its ad in the page's ad container, and when the ad closes the page
 * goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class TobidSplashAdJobTest {
    private lateinit var backend: BackendServer
    private val consent = File(LocalStore.appContext!!.noBackupFilesDir, "user_agreement_consent")

    @Before
    fun start() {
        backend = BackendServer.start(Uri.parse(BuildConfig.API_BASE_URL).port)
        consent.parentFile!!.mkdirs()
        consent.writeBytes(byteArrayOf(1))
        // The init runs once a process: when it ran in an earlier test that then took the network away, put it back.
        if (SdkInitializer2.initJob != null && ApiServiceFactory.factory.get() == null) {
            ApiServiceFactory.install(NetworkConfig())
        }
    }

    @After
    fun stop() {
        consent.delete()
        backend.stop()
    }

    @Test
    fun splashShowsTheSlotsAdThenOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val container = splash.findViewById<ViewGroup>(R.id.splash_ad_container)
        for (i in 0 until 100) {
            if (container.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("ad:stand-in-splash_01", container.getChildAt(0)?.contentDescription)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The mediation showed it through the waterfall's splash adapter.
        assertTrue(ShadowLog.getLogsForTag("UMNCustomToBidSplashAdapter").any { it.msg == "onAdShow: " })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UMTSplashAd.displayMillis))
        for (i in 0 until 50) {
            val next = shadowOf(splash).nextStartedActivity
            if (next != null) {
                assertEquals(MainActivity::class.java.name, next.component!!.className)
                assertEquals(0, container.childCount)
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("main not opened after the ad")
    }
}
