/*
 * Loads one native template ad for the Mine page and hands its rendered view to a Callback.
 * loadMineAd wraps the SDK ad in a holder, gives the caller a handle that destroys it, and starts
 * loading. On load it either renders the first ad or fails through finishFailed. A per-request
 * AtomicBoolean lets only one of onAdLoaded and onAdFailed fire, and both are delivered on the
 * main thread. A delivered view is mapped to its holder, so resumeAdView, pauseAdView and
 * destroyAdView can later reach the ad through the view alone.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.view.View
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.natives.WMNativeAd
import com.velrilio.sdk.natives.WMNativeAdData
import com.velrilio.sdk.natives.WMNativeAdLoadListener
import com.velrilio.sdk.natives.WMNativeAdRequest
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Quill
import unnamed.LogLevel

/**
 * 作用：加载 ToBid 原生模板广告（我的页面），把渲染好的广告视图交给上层回调。
 */
object TobidNativeHelper {
    private const val TAG = "TobidNativeHelper"
    private const val USER_ID = ""

    /** The ad data behind each view handed to the upper layer, so resume/pause/destroy reach it. */
    private val holders = WeakHashMap<View, TobidNativeAdHolder>()

    /**
     * Only onAdLoaded and onAdFailed must be implemented; the other methods default to doing
     * nothing.
     */
    interface Callback {
        fun onAdRequestCreated(requestHandle: RequestHandle) {}
        fun onAdLoaded(view: View)
        fun onAdFailed(message: String?)
        fun onAdRemoved() {}
        fun onAdExposed() {}
        fun onAdClicked() {}
    }

    fun interface RequestHandle {
        fun destroy()
    }

    class TobidNativeAdHolder(private val nativeAd: WMNativeAd) {
        var adData: WMNativeAdData? = null
        private val destroyed = AtomicBoolean(false)

        fun destroy() {
            // The compareAndSet makes destroy idempotent: the handle, a failure and destroyAdView
            // can all call it, but only the first call releases anything.
            if (!destroyed.compareAndSet(false, true)) return
            adData?.destroy()
            adData = null
            nativeAd.destroy()
        }
    }

    fun loadMineAd(activity: Activity, slotId: String, width: Int, height: Int, callback: Callback) {
        val request = WMNativeAdRequest(slotId, USER_ID, 1, emptyMap())
        val nativeAd = WMNativeAd(activity, request, width, height)
        val holder = TobidNativeAdHolder(nativeAd)
        val callbackFinished = AtomicBoolean(false)
        // The handle is given to the caller before loading starts, so the request can be cancelled
        // before any listener fires.
        callback.onAdRequestCreated(RequestHandle { holder.destroy() })
        nativeAd.loadAd(object : WMNativeAdLoadListener {
            override fun onError(error: WindMillError?, placementId: String?) {
                finishFailed(activity, callbackFinished, holder, callback,
                    "ToBid native load failed. code=${error?.errorCode} msg=${error?.message}")
            }

            override fun onFeedAdLoad(placementId: String?) {
                // Only the first ad of the list is used; an empty list counts as a failure.
                val adData = nativeAd.nativeADDataList.firstOrNull()
                if (adData == null) {
                    finishFailed(activity, callbackFinished, holder, callback, "ToBid native ad list is empty.")
                    return
                }
                // The data is stored on the holder before anything else, so a later failure or
                // destroy also releases it.
                holder.adData = adData
                bindNativeListeners(activity, adData, placementId, callbackFinished, holder, callback)
                adData.render()
                val view = adData.expressAdView
                if (view == null) {
                    finishFailed(activity, callbackFinished, holder, callback, "ToBid native express view is null.")
                    return
                }
                // If another path has already reported for this request, the view is neither
                // registered nor delivered.
                if (!callbackFinished.compareAndSet(false, true)) return
                // The view is registered before the callback is posted, so the receiver can call
                // resumeAdView or pauseAdView at once.
                holders[view] = holder
                runOnMain(activity) { callback.onAdLoaded(view) }
            }
        })
    }

    private fun bindNativeListeners(
        activity: Activity,
        adData: WMNativeAdData,
        placementId: String?,
        callbackFinished: AtomicBoolean,
        holder: TobidNativeAdHolder,
        callback: Callback
    ) {
        adData.setInteractionListener(
            TobidNativeInteractionListener(activity, callback, placementId, callbackFinished, holder)
        )
        // Both listeners get the holder and the callback, so they can report back and release the
        // ad themselves.
        adData.setDislikeInteractionCallback(activity, TobidNativeDislikeListener(holder, activity, callback))
    }

    /** Reports a failure once per request; the holder is torn down first. */
    fun finishFailed(
        activity: Activity,
        callbackFinished: AtomicBoolean,
        holder: TobidNativeAdHolder,
        callback: Callback,
        message: String
    ) {
        // Shares the flag with the load-success path, so a request reports at most one outcome.
        if (!callbackFinished.compareAndSet(false, true)) return
        val sinks = Quill.sinksFor(LogLevel.WARN, TAG)
        // Dispatches only when a sink accepts WARN for this tag.
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, TAG, null, message)
        }
        // Resources are released before the failure is reported, even if the report is later
        // dropped by runOnMain.
        holder.destroy()
        runOnMain(activity) { notifyCallback(callback, message) }
    }

    @JvmStatic
    fun notifyCallback(callback: Callback, message: String?): Any {
        callback.onAdFailed(message)
        return Unit
    }

    /**
     * Drops the block silently when the activity is finishing or destroyed; runOnUiThread runs it
     * at once on the UI thread and posts it otherwise.
     */
    fun runOnMain(activity: Activity, block: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread(block)
    }

    fun resumeAdView(view: View?) {
        view?.let { holders[it]?.adData?.resume() }
    }

    fun pauseAdView(view: View?) {
        view?.let { holders[it]?.adData?.pause() }
    }

    fun destroyAdView(view: View?) {
        // The entry is removed before the holder is destroyed, so later resume or pause calls for
        // the same view do nothing.
        view?.let { holders.remove(it)?.destroy() }
    }
}
