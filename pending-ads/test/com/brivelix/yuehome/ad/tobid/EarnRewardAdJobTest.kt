package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.net.Uri
import android.view.View
import com.velrilio.sdk.reward.WMRewardAd
import com.wh.yuyabo.BuildConfig
import com.wh.yuyabo.stub.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job: an earn task's reward video, from the slot config on the backend through play and reward to its close. */
@RunWith(RobolectricTestRunner::class)
class EarnRewardAdJobTest {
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
    fun rewardVideoPlaysToTheRewardAndEndsRewardedOnClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var rewarded: Boolean? = null
        CoroutineScope(Dispatchers.Main).launch {
            rewarded = EarnRewardAdCapabilityImpl().play(activity, "earn_rewarded", null)
        }

        var adView: View? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (adView == null && rewarded == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            adView = activity.window.decorView.findViewWithTag<View>("ad_close")
            Thread.sleep(20)
        }
        assertNotNull("the reward video is on screen", adView)

        ShadowLooper.idleMainLooper(WMRewardAd.playMillis, TimeUnit.MILLISECONDS)
        adView!!.performClick()
        val closeDeadline = System.currentTimeMillis() + 10_000
        while (rewarded == null && System.currentTimeMillis() < closeDeadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(true, rewarded)
    }
}
