/*
 * Passes events from a rendered ToBid native template ad on to the caller's
 * TobidNativeHelper.Callback. Exposure and click are logged and relayed on the activity's main
 * thread, and render success is only logged. A render error goes to TobidNativeHelper.finishFailed
 * together with the callbackFinished flag and the holder, which are passed through unchanged from
 * the constructor.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.view.View

import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.natives.WMNativeAdData

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.Quill
import unnamed.LogLevel

private const val TAG = "TobidNativeHelper"

/**
 * 作用：处理 ToBid 原生模板广告监听，统一回跳到上层回调。
 */
internal class TobidNativeInteractionListener(
    private val activity: Activity,
    private val callback: TobidNativeHelper.Callback,
    private val placementId: String?,
    private val callbackFinished: AtomicBoolean,
    private val holder: TobidNativeHelper.TobidNativeAdHolder
) : WMNativeAdData.NativeAdInteractionListener {
    /**
     * Render success produces no caller callback; only the placement id and the measured width and
     * height are logged.
     */
    override fun onADRenderSuccess(
        adInfo: AdInfo?,
        view: View?,
        viewWidth: Float,
        viewHeight: Float
    ) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            val logMessage = try {
                "ToBid native render callback. placementId=$placementId width=$viewWidth height=$viewHeight"
            } catch (t: Throwable) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, t, "Quill message supplier failed.")
                null
            }
            if (logMessage != null) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, logMessage)
            }
        }
    }

    override fun onADExposed(adInfo: AdInfo?) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            val logMessage = try {
                "ToBid native ad exposed. network=${adInfo?.networkName}"
            } catch (t: Throwable) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, t, "Quill message supplier failed.")
                null
            }
            if (logMessage != null) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, logMessage)
            }
        }
        // Caller callbacks go through runOnMain, so UI code in them runs on the main thread
        // whichever thread the SDK reports from.
        TobidNativeHelper.runOnMain(activity) { callback.onAdExposed() }
    }

    override fun onADClicked(adInfo: AdInfo?) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            val logMessage = try {
                "ToBid native ad clicked. network=${adInfo?.networkName}"
            } catch (t: Throwable) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, t, "Quill message supplier failed.")
                null
            }
            if (logMessage != null) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, logMessage)
            }
        }
        TobidNativeHelper.runOnMain(activity) { callback.onAdClicked() }
    }

    /**
     * Only the error code goes into the failure message; a null error gives "code=null", and
     * adInfo is not used.
     */
    override fun onADError(adInfo: AdInfo?, error: WindMillError?) {
        TobidNativeHelper.finishFailed(
            activity,
            callbackFinished,
            holder,
            callback,
            "ToBid native render failed. code=${error?.errorCode}"
        )
    }
}
