/*
 * Drives the mine page's inline native ad under Robolectric against the backend that the rule
 * starts. The first test signs in and opens the store tab. It runs the main looper until the ad
 * container has a child, clicks the ad, then clicks its close tag, and checks a log sink, the
 * adapter's log tag and the container's visibility. The second test starts the mediation directly
 * and loads with a blank slot code, expecting a single failure callback and no load.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.MainTab2
import unnamed.MineSignIn
import unnamed.Quill

/** Job 3: the mine page's inline native ad, on the store tab (the mine page with its store rows) of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class TobidNativeAdJobTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun mineAdReportsItsClickAndDislikeRemovesIt() {
        MineSignIn.signIn("mine-user")
        val logged = mutableListOf<String>()
        // The writer keeps only the message text and returns 0. It stays registered until the
        // finally block removes it, so lines logged after this test are not collected.
        val sink = Quill.Writer { _, _, _, message -> logged += message; 0 }
        Quill.sinks.add(sink)
        try {
            val container = MineSignIn.openMineTab(MainTab2.STORE).binding.rlMineAdView
            // Runs up to 100 rounds of 100 ms of looper time plus a 20 ms real sleep, so work
            // posted to the main thread runs and other threads get wall-clock time. The loop stops
            // as soon as the ad view is attached.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (container.childCount > 0) break
                Thread.sleep(20)
            }
            // The ad view is taken as the container's first child, and its first child as the
            // clickable express view.
            val ad = container.getChildAt(0) as ViewGroup
            ad.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(logged.any { it.startsWith("ToBid native ad clicked.") })
            // The click came through the native adapter's express ad data.
            assertTrue(ShadowLog.getLogsForTag("UMTCustomToBidNativeExpressAd").any { it.msg.startsWith("onAdClick") })
            assertEquals(View.VISIBLE, container.visibility)

            // The close control is found by its "ad_close" tag. Closing must both empty the
            // container and hide it.
            ad.findViewWithTag<View>("ad_close").performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(0, container.childCount)
            assertEquals(View.GONE, container.visibility)
        } finally {
            Quill.sinks.remove(sink)
        }
    }

    @Test
    fun aBlankSlotFailsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TobidInitializer.initialize(activity.application, "app-native")
        ShadowLooper.idleMainLooper()
        val events = mutableListOf<String>()
        // Loads with an empty slot code at 900 by 240. The list records every callback, so
        // equality with one "failed" shows the failure came exactly once and no load followed.
        TobidNativeHelper.loadMineAd(activity, "", 900, 240, object : TobidNativeHelper.Callback {
            override fun onAdLoaded(view: View) { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
    }
}
