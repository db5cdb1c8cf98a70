/*
 * Handles the dislike panel of a ToBid native template ad. Choosing a reason destroys the ad
 * through its holder and then tells the caller through onAdRemoved on the main thread, while
 * cancel and show are only logged.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity

import com.velrilio.sdk.natives.WMNativeAdData

import unnamed.Quill
import unnamed.LogLevel

/**
 * Same tag as the native helper, so dislike events appear alongside the other native-ad logs.
 */
private const val TAG = "TobidNativeHelper"

/**
 * 作用：封装 ToBid 不喜欢按钮事件，移除原生模板广告并通知回调。
 */
internal class TobidNativeDislikeListener(
    private val holder: TobidNativeHelper.TobidNativeAdHolder,
    private val activity: Activity,
    private val callback: TobidNativeHelper.Callback
) : WMNativeAdData.WMDislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            // 中文注释：日志消息构建失败时记录该异常
            val logMessage = try {
                "ToBid native ad removed by dislike. position=$position enforce=$enforce"
            } catch (t: Throwable) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, t, "Quill message supplier failed.")
                null
            }
            if (logMessage != null) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, logMessage)
            }
        }
        // The holder is destroyed on the calling thread before runOnMain is reached, so
        // onAdRemoved runs only after the ad has been released.
        holder.destroy()
        TobidNativeHelper.runOnMain(activity) { callback.onAdRemoved() }
    }

    override fun onCancel() {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.INFO, TAG, null, "ToBid native dislike canceled.")
        }
    }

    override fun onShow() {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.INFO, TAG, null, "ToBid native dislike panel shown.")
        }
    }
}
