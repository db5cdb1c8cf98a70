/*
 * Abstract base for custom native ad data that passes each ad lifecycle callback to an
 * IWMCustomNativeDataEvent set through setEvent. The callbacks cover show, render, click, dislike,
 * shake, video playback, APK download and landing page events. Subclasses call the final
 * callNativeAd* methods, and each one first writes a debug log line, then forwards its arguments
 * unchanged if an event is attached. The event field is the only state the callbacks share: it is
 * null before setEvent and after destroy, and in those windows callbacks are logged but reach no
 * listener. The log text comes from private static helpers, which the logger receives as lambdas
 * rather than as built strings.
 */
package com.velrilio.sdk.custom;

import android.text.TextUtils;
import android.view.View;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.core.api.ad.feed.IWMCustomNativeAdData;
import com.velrilio.sdk.core.api.event.IWMCustomNativeDataEvent;

import unnamed.LogStringHelper;
import unnamed.MiscUtils;
import unnamed.CommonUtils4;
import unnamed.StringHelper;

public abstract class WMCustomNativeAdDataEvent implements IWMCustomNativeAdData {

    /**
     * Combined with this instance by MiscUtils.describeEvent to form the tag of every debug line
     * written here.
     */
    public static final String TAG = "NativeAdDataEvent";
    /**
     * Receiver of every forwarded callback; it stays null until setEvent runs and is cleared again
     * by destroy, so each callNativeAd* method checks it before use.
     */
    public IWMCustomNativeDataEvent event;
    /**
     * Raw channel name as given to setName; callers should read it through getChannelName, which
     * turns null or empty into an empty string.
     */
    public String channelName;


    /**
     * Final so subclasses cannot change how the listener is wired; a second call replaces the
     * previous event, and passing null detaches it.
     */
    @Override
    public final void setEvent(IWMCustomNativeDataEvent event) {
        this.event = event;
    }

    @Override
    public final void setName(String name) {
        this.channelName = name;
    }

    /**
     * Logs the error through its string form, then hands the same error object to the listener.
     */
    public final void callNativeAdShowError(WMAdapterError error) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> showErrorLog(error));
        // Guards the window before setEvent and after destroy; without it a late SDK callback
        // would throw a NullPointerException.
        if (event != null) {
            event.callNativeAdShowError(error);
        }


    }

    /**
     * Forwards the rendered view together with the width and height exactly as the caller measured
     * them; nothing is rounded or checked.
     */
    public final void callNativeAdRenderSuccess(View view, float width, float height) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> renderSuccessLog(view, width, height));
        if (event != null) {
            event.callNativeAdRenderSuccess(view, width, height);
        }

    }

    public final void callNativeAdShow() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> showLog());
        if (event != null) {
            event.callNativeAdShow();
        }

    }

    public final void callNativeAdClick() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> clickLog());
        if (event != null) {
            event.callNativeAdClick();
        }

    }

    public final void callNativeAdDislikeShow() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> dislikeShowLog());
        if (event != null) {
            event.callNativeAdDislikeShow();
        }

    }

    /**
     * The position, value and enforce flag go to the listener unchanged and appear in the log
     * under those same three labels.
     */
    public final void callNativeAdDislikeSelect(int position, String value, boolean enforce) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> dislikeSelectLog(position, value, enforce));
        if (event != null) {
            event.callNativeAdDislikeSelect(position, value, enforce);
        }

    }

    public final void callNativeAdDislikeDismiss() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> dislikeDismissLog());
        if (event != null) {
            event.callNativeAdDislikeDismiss();
        }

    }

    public final void callNativeAdShakeDismiss() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> shakeDismissLog());
        if (event != null) {
            event.callNativeAdShakeDismiss();
        }

    }

    public final void callNativeAdVideoStart() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoStartLog());
        if (event != null) {
            event.callNativeAdVideoStart();
        }

    }

    public final void callNativeAdVideoError(WMAdapterError error) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoErrorLog(error));
        if (event != null) {
            event.callNativeAdVideoError(error);
        }

    }

    public final void callNativeAdVideoResume() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoResumeLog());
        if (event != null) {
            event.callNativeAdVideoResume();
        }

    }

    public final void callNativeAdVideoPause() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoPauseLog());
        if (event != null) {
            event.callNativeAdVideoPause();
        }

    }

    public final void callNativeAdVideoCompleted() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoCompletedLog());
        if (event != null) {
            event.callNativeAdVideoCompleted();
        }

    }

    public final void callNativeAdVideoLoad() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoLoadLog());
        if (event != null) {
            event.callNativeAdVideoLoad();
        }

    }

    /**
     * Both longs are forwarded untouched; the log helper receives current first and duration
     * second, in the same order used here.
     */
    public final void callNativeAdVideoProgressUpdate(long current, long duration) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> videoProgressLog(current, duration));
        if (event != null) {
            event.callNativeAdVideoProgressUpdate(current, duration);
        }

    }

    /**
     * This and the following APK download callbacks log the size and name arguments they receive
     * and pass them on in the same order.
     */
    public final void callNativeAdAPKDownloadIdle() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadIdleLog());
        if (event != null) {
            event.callNativeAdAPKDownloadIdle();
        }
    }

    public final void callNativeAdAPKDownloadFinished(long fullSize, String fileName, String appName) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadFinishedLog(fullSize, fileName, appName));
        if (event != null) {
            event.callNativeAdAPKDownloadFinished(fullSize, fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadInstalled(String fileName, String appName) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadInstalledLog(fileName, appName));
        if (event != null) {
            event.callNativeAdAPKDownloadInstalled(fileName, appName);
        }
    }

    /**
     * fullSize and downloadSize are passed through as given, so any relation between them, such as
     * progress, is left to the listener.
     */
    public final void callNativeAdAPKDownloadActive(long fullSize, long downloadSize, String fileName, String appName) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadActiveLog(fullSize, downloadSize, fileName, appName));
        if (event != null) {
            event.callNativeAdAPKDownloadActive(fullSize, downloadSize, fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadFailed(long fullSize, long downloadSize, String fileName, String appName) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadFailedLog(fullSize, downloadSize, fileName, appName));
        if (event != null) {
            event.callNativeAdAPKDownloadFailed(fullSize, downloadSize, fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadPaused(long fullSize, long downloadSize, String fileName, String appName) {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> apkDownloadPausedLog(fullSize, downloadSize, fileName, appName));
        if (event != null) {
            event.callNativeAdAPKDownloadPaused(fullSize, downloadSize, fileName, appName);
        }
    }

    public final void callNativeAdLangPageShow() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> langPageShowLog());
        if (event != null) {
            event.callNativeAdLangPageShow();
        }

    }

    public final void callNativeAdLangPageClose() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> langPageCloseLog());
        if (event != null) {
            event.callNativeAdLangPageClose();
        }

    }

    /**
     * Uses TextUtils.isEmpty, so a null name and an empty name both return an empty string; for
     * example, null gives "" and "abc" gives "abc".
     */
    public String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            return "";
        } else {
            return channelName;
        }
    }

    /**
     * The helpers below only build log text and hold no state; each name matches the callback
     * whose debug line it produces.
     */
    private static String videoErrorLog(WMAdapterError error) {
        return "callNativeAdVideoError  error " + error;
    }

    private static String dislikeDismissLog() {
        return "callNativeAdDislikeDismiss ";
    }

    private static String apkDownloadFinishedLog(long fullSize, String fileName, String appName) {
        // The text lists totalBytes, then fileName, then appName, in the same order as the
        // parameters.
        return StringHelper.appendTwoStrings(CommonUtils4.buildStringBuilder(fullSize, "callNativeAdAPKDownloadFinished  totalBytes ", " fileName ", fileName), " appName ", appName);
    }

    private static String clickLog() {
        return "callNativeAdClick ";
    }

    private static String showErrorLog(WMAdapterError error) {
        return "callNativeAdShowError  error " + error;
    }

    private static String apkDownloadFailedLog(long fullSize, long downloadSize, String fileName, String appName) {
        return StringHelper.appendTwoStrings(LogStringHelper.buildLongMessage(fullSize, "callNativeAdAPKDownloadFailed  totalBytes ", " currBytes ").append(downloadSize).append(" fileName ").append(fileName), " appName ", appName);
    }

    /**
     * Parameter names differ from the caller's: maxSelect receives the position and isCanceled
     * receives the enforce flag passed by callNativeAdDislikeSelect.
     */
    private static String dislikeSelectLog(int maxSelect, String value, boolean isCanceled) {
        StringBuilder sb = new StringBuilder();
        sb.append("callNativeAdDislikeSelect  position ").append(maxSelect).append(" value ").append(value).append(" enforce ").append(isCanceled);
        return sb.toString();
    }

    private static String apkDownloadPausedLog(long fullSize, long downloadSize, String fileName, String appName) {
        return StringHelper.appendTwoStrings(LogStringHelper.buildLongMessage(fullSize, "callNativeAdAPKDownloadPaused  totalBytes ", " currBytes ").append(downloadSize).append(" fileName ").append(fileName), " appName ", appName);
    }

    /**
     * clickViews receives the rendered view and maxValueNormalized receives the width from
     * callNativeAdRenderSuccess.
     */
    private static String renderSuccessLog(View clickViews, float maxValueNormalized, float height) {
        StringBuilder sb = new StringBuilder();
        sb.append("callNativeAdRenderSuccess  view ").append(clickViews).append(" width ").append(maxValueNormalized).append(" height ").append(height);
        return sb.toString();
    }

    private static String showLog() {
        return "callNativeAdShow ";
    }

    private static String videoLoadLog() {
        return "callNativeAdVideoLoad ";
    }

    private static String langPageShowLog() {
        return "callNativeAdLangPageShow ";
    }

    private static String dislikeShowLog() {
        return "callNativeAdDislikeShow ";
    }

    private static String videoResumeLog() {
        return "callNativeAdVideoResume ";
    }

    private static String apkDownloadIdleLog() {
        return "callNativeAdAPKDownloadIdle ";
    }

    private static String apkDownloadActiveLog(long fullSize, long downloadSize, String fileName, String appName) {
        return StringHelper.appendTwoStrings(LogStringHelper.buildLongMessage(fullSize, "callNativeAdAPKDownloadActive  totalBytes ", " currBytes ").append(downloadSize).append(" fileName ").append(fileName), " appName ", appName);
    }

    private static String videoStartLog() {
        return "callNativeAdVideoStart ";
    }

    private static String videoPauseLog() {
        return "callNativeAdVideoPause ";
    }

    private static String apkDownloadInstalledLog(String fileName, String appName) {
        return StringHelper.concatFour("callNativeAdAPKDownloadInstalled  fileName ", fileName, " appName ", appName);
    }

    private static String videoCompletedLog() {
        return "callNativeAdVideoCompleted ";
    }

    /**
     * Unlike its siblings this helper is public; currBytes receives the current playback value and
     * totalBytes the duration.
     */
    public static String videoProgressLog(long currBytes, long totalBytes) {
        return LogStringHelper.buildLongMessage(currBytes, "callNativeAdVideoProgressUpdate  current ", " duration ").append(totalBytes).toString();
    }

    private static String shakeDismissLog() {
        return "callNativeAdShakeDismiss ";
    }

    private static String langPageCloseLog() {
        return "callNativeAdLangPageClose ";
    }

    /**
     * Logs, then drops the listener, so later callbacks are still logged but no longer forwarded;
     * channelName is left as it was.
     */
    @Override
    public void destroy() {
        LogFactory.getLogger().d(MiscUtils.describeEvent(this, TAG), () -> destroyLogText());
        event = null;
    }

    private static String destroyLogText() {
        return "destroy ";
    }
}
