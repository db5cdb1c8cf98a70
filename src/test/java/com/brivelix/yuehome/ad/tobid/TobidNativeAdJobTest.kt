package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TobidNativeAdJobTest {

    @Test
    fun mineNativeAdLoadsIsExposedCountsClicksAndIsRemovedByDislike() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var initialized: Boolean? = null
        TobidInitializer.initialize(activity.application, "app-native") { ok, _ -> initialized = ok }
        ShadowLooper.idleMainLooper()
        assertEquals(true, initialized)

        val events = mutableListOf<String>()
        var adView: View? = null
        TobidNativeHelper.loadMineAd(activity, "mine-slot", 900, 240, object : TobidNativeHelper.Callback {
            override fun onAdRequestCreated(requestHandle: TobidNativeHelper.RequestHandle) { events += "created" }
            override fun onAdLoaded(view: View) { events += "loaded"; adView = view }
            override fun onAdFailed(message: String?) { events += "failed" }
            override fun onAdRemoved() { events += "removed" }
            override fun onAdExposed() { events += "exposed" }
            override fun onAdClicked() { events += "clicked" }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("created", "loaded"), events)

        assertNotNull(adView)
        val view = adView as ViewGroup
        container.addView(view)
        ShadowLooper.idleMainLooper()
        view.getChildAt(0).performClick()
        view.findViewWithTag<View>("ad_close").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("created", "loaded", "exposed", "clicked", "removed"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aBlankSlotFailsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TobidInitializer.initialize(activity.application, "app-native")
        ShadowLooper.idleMainLooper()
        val events = mutableListOf<String>()
        TobidNativeHelper.loadMineAd(activity, "", 900, 240, object : TobidNativeHelper.Callback {
            override fun onAdLoaded(view: View) { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
    }
}
