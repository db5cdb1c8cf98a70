/*
 * Adapts a third-party splash ad SDK to the mediation framework's custom splash adapter. loadAd
 * reads the placement id and ad size, then asks the SDK to load, passing this object as the load
 * listener. Only a successful render stores the ad in ttSplashAd and reports load success, with a
 * bid price first when the bidding type is 1; load or render failure reports load failure instead.
 * isReady, showAd, notifyBiddingResult, getChannelObject and getMediaExtraOption all read that
 * stored ad, and destroyAd clears it. After showAd attaches this object as the show listener, the
 * display, click and close callbacks are forwarded to the framework.
 */
package com.velrilio.gromore;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.common.util.UIUtils;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

import unnamed.StringHelper;

/**
 *  聚合 GroMore SDK 开屏广告
 */
public class SplashAdAdapter extends WMCustomSplashAdapter implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    private static final String TAG = "gromore.SplashAdAdapter";

    // 开屏广告对象
    private CSJSplashAd ttSplashAd;
    //渠道代码位置 ID
    private String placementId;

    /**
     * 加载开屏广告
     */
    @Override
    public void loadAd(Context context, Map<String, Object> adConfig, Map<String, Object> extras) {
        // Any Throwable from reading config, creating the loader or calling the SDK load is caught
        // below and reported through callLoadFail rather than propagating to the caller.
        try {
            // A null extras map or a non-String placementId throws here, and the outer catch turns
            // that into a load failure.
            placementId = (String) extras.get("placementId");
            LogFactory.getLogger().i(TAG, () -> buildLoadAdLog());
            // Null and empty ids both fail here with internal code 141, and the SDK is never asked
            // to load.
            if (TextUtils.isEmpty(placementId)) {
                TBError error = TBError.ERROR_ADN_LOAD.copy();
                error.setInternalCode(141);
                error.setMessage(error.getMessage() + ": 传入的渠道代码位等参数为空");
                callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
                return;
            }
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

            // 获取手机的宽高（px）
            int[] screenSize = UIUtils.getScreenSize(context);
            // The screen size in pixels, converted to dp, is the default accepted ad size, used
            // when the config gives no size of its own.
            int widthPixels = screenSize[0];
            int heightPixels = screenSize[1];
            //px 转换成 dp
            float dpWidth = UIUtils.px2dip(context, widthPixels);
            float dpHeight = UIUtils.px2dip(context, heightPixels);

            int timeout;
            // Any exception in this block skips getLoadTimeout and uses 5000 ms instead. A width
            // already converted before the failure is kept.
            try {
                // 指定的开屏图片宽高
                Object ad_key_width = adConfig.get("ad_key_width");
                // A parsed width of 0 keeps the screen width; any other value is taken as pixels
                // and converted to dp.
                int width = NumberUtils.parseInt(ad_key_width);
                if (width != 0) {
                    dpWidth = UIUtils.px2dip(context, width);
                }

                // Height follows the same rule on its own, so one dimension can be overridden
                // while the other stays at the screen size.
                Object ad_key_height = adConfig.get("ad_key_height");
                int height = NumberUtils.parseInt(ad_key_height);
                if (height != 0) {
                    dpHeight = UIUtils.px2dip(context, height);
                }
                timeout = getLoadTimeout();
            } catch (Exception e) {
                if (LogFactory.getLogger().isDebug())
                    e.printStackTrace();
                timeout = 5000;
            }

            // A final copy is needed because the logging lambda can only capture an effectively
            // final value.
            final int loadTimeout = timeout;
            LogFactory.getLogger().i(TAG, () -> buildLoadTimeoutLog(loadTimeout));

            // 广告的实际尺寸，单位是 dp
            ttAdNative.loadSplashAd(new AdSlot.Builder()
                    .setCodeId(placementId) //广告位 ID
                    .setExpressViewAcceptedSize(dpWidth, dpHeight) //广告固定宽高
                    .setSupportDeepLink(true)
                    .build(), this, timeout);

        } catch (Throwable throwable) {
            if (LogFactory.getLogger().isDebug())
                throwable.printStackTrace();
            // Exceptions at load time become a copy of ERROR_ADN_LOAD whose message carries the
            // throwable's own message.
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setMessage(StringHelper.setErrorCodeAndNewBuilder(error, 142).append(error.getMessage()).append(": 调用三方 load 方法异常崩溃: ").append(throwable.getMessage()).toString());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
        }

    }

    /**
     * Returns the rendered ad, or null before a render success and after destroyAd.
     */
    @Override
    public Object getChannelObject() {
        return ttSplashAd;
    }

    /**
     * With a rendered ad, the extra options are merged into the request-id map built from the ad's
     * media extra info, so on a duplicate key the extra option wins; if that map is null, the
     * extra options alone are returned. With no ad, the superclass default is used.
     */
    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (ttSplashAd != null) {
            Map<String, Object> requestId = AdapterProxy.getRequestId(ttSplashAd.getMediaExtraInfo());
            Map<String, Object> extraOption = AdapterProxy.getExtraOption();
            if (requestId != null) {
                requestId.putAll(extraOption);
                return requestId;
            }
            return extraOption;
        }

        return super.getMediaExtraOption();
    }

    /**
     * 开屏是否准备好了
     */
    @Override
    public boolean isReady() {
        // True only between a render success and destroyAd; onSplashLoadSuccess stores nothing, so
        // a load success alone does not make the ad ready.
        return ttSplashAd != null;
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        // Superclass cleanup runs first. The SDK's mediation manager is then destroyed and both
        // listeners are detached before the reference is dropped, so isReady returns false
        // afterwards and showAd reports not ready.
        super.destroyAd();
        if (ttSplashAd != null) {
            ttSplashAd.getMediationManager().destroy();
            ttSplashAd.setSplashAdListener(null);
            ttSplashAd.setDownloadListener(null);
            ttSplashAd = null;
        }
    }


    /**
     * 通知 ADN 竞价结果
     */
    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        // Every Throwable is swallowed here, including a NumberFormatException or
        // NullPointerException from parsing an eCPM string, so a bad price only skips the
        // notification.
        try {

            LogFactory.getLogger().i(TAG, () -> buildBiddingResultLog(bidResult));

            // The splash ad is also the SDK's client-bidding handle, so there is nothing to notify
            // until a render success has stored it.
            TTClientBidding ttClientBidding = ttSplashAd;
            if (ttClientBidding == null || bidResult == null) {
                return;
            }
            // On a win, lossEcpm is parsed into a Double or passed as null when absent. On a loss,
            // winEcpm must parse, and the reason and channel are mapped through AdapterProxy.
            if (bidResult.isWin) { // 竞价胜利的情况
                ttClientBidding.win(bidResult.lossEcpm != null ? Double.parseDouble(bidResult.lossEcpm) : null);
            } else {
                ttClientBidding.loss(Double.parseDouble(bidResult.winEcpm), AdapterProxy.getTTReason(bidResult.loseReason), AdapterProxy.getTTChannel(bidResult.adn));
            }
        } catch (Throwable throwable) {
            if (LogFactory.getLogger().isDebug())
                throwable.printStackTrace();
        }

    }

    /**
     * 展示广告
     *
     * @param viewGroup 承载广告 View的容器
     * @param extra     一般展示时所需要的相关变量存放在这
     */
    @Override
    public void showAd(ViewGroup viewGroup, Map<String, Object> extra) {
        try {
            LogFactory.getLogger().i(TAG, () -> buildShowAdLog());
            CSJSplashAd ttAd = ttSplashAd;
            // The field is read once into ttAd, so the calls below use the same object even if the
            // field changes in the meantime.
            if (isReady() && ttAd != null) {
                // For bidding type 1 the eCpm value in extra must be a String: "12.5" sets a price
                // of 12.5. A non-String value, an unparsable value or a null extra map throws and
                // is reported as a show error.
                if (getBiddingType() == 1) {
                    Object priceObj = extra.get("eCpm");
                    if (priceObj != null) {
                        double price = Double.parseDouble((String) priceObj);
                        ttAd.setPrice(price);
                    }
                }
                // The show-time listener is attached here and not at load, so the display, click
                // and close callbacks below are wired up only through showAd.
                ttAd.setSplashAdListener(this);

                //显示开屏广告
                ttAd.showSplashView(viewGroup);
            } else {
                // Not ready means no render success has happened yet or destroyAd has run. This
                // error uses the two-argument form, with no extra code.
                TBError error = TBError.ERROR_ADN_NOT_READY.copy();
                callSplashAdShowError(new WMAdapterError(error.getErrorCode(), error.getMessage()));
            }
        } catch (Throwable throwable) {
            if (LogFactory.getLogger().isDebug())
                throwable.printStackTrace();

            // A crash during show reports the internal code as the extra-code string, and the
            // throwable's message goes into the internal message rather than the visible one.
            TBError error = TBError.ERROR_ADN_SHOW.copy();
            error.setMessage(StringHelper.setErrorCodeAndNewBuilder(error, 163).append(error.getMessage()).append("; 渠道展示崩溃异常").toString());
            error.setInternalMsg(throwable.getMessage());
            callSplashAdShowError(new WMAdapterError(error.getErrorCode(), String.valueOf(error.getInternalCode()), error.getMessage()));
        }

    }

    /**
     * 开屏广告点击回调
     */
    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        // Clicks are forwarded to the framework unchanged.
        LogFactory.getLogger().i(TAG, () -> buildAdClickLog());
        callSplashAdClick();
    }

    /**
     * 开屏广告关闭回调
     */
    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // closeType is ignored, so every kind of close reports the same closed event.
        LogFactory.getLogger().i(TAG, () -> buildAdCloseLog());
        callSplashAdClosed();
    }

    /**
     * 开屏广告的展示回调
     */
    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // The SDK's display event becomes the framework's show event.
        LogFactory.getLogger().i(TAG, () -> buildAdShowLog());
        callSplashAdShow();
    }

    /**
     * 开屏广告加载失败
     */
    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // The SDK's code and message pass through unchanged, and AdapterProxy.getReason derives
        // the second argument from the message.
        LogFactory.getLogger().i(TAG, () -> buildLoadFailLog(error));

        int code = error.getCode();
        String msg = error.getMsg();

        callLoadFail(new WMAdapterError(code, AdapterProxy.getReason(msg), msg));
    }

    /**
     * 开屏广告加载成功
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
        // Nothing is stored or reported here; the outcome of the request is decided by
        // onSplashRenderSuccess or onSplashRenderFail.
        LogFactory.getLogger().i(TAG, () -> buildLoadSuccessLog());
    }

    /**
     * 开屏广告渲染失败
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
        // A render failure is reported to the framework as a load failure, since the ad only
        // counts as loaded after it renders.
        LogFactory.getLogger().i(TAG, () -> buildRenderFailLog(error));

        int code = error.getCode();
        String msg = error.getMsg();

        callLoadFail(new WMAdapterError(code, AdapterProxy.getReason(msg), msg));
    }

    /**
     * 开屏广告渲染成功
     */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd ttSplashAd) {
        LogFactory.getLogger().i(TAG, () -> buildRenderSuccessLog());
        // A null ad from the SDK counts as a load failure, with internal code 143.
        if (ttSplashAd == null) {
            TBError error = TBError.ERROR_ADN_LOAD.copy();
            error.setMessage(StringHelper.setErrorCodeAndNewBuilder(error, 143).append(error.getMessage()).append(": 加载回调的参数广告对象/列表为空").toString());
            callLoadFail(new WMAdapterError(error.getErrorCode(), error.getExtraErrorCode(), error.getMessage()));
            return;
        }
        // The parameter shadows the field, so the assignment needs this.
        this.ttSplashAd = ttSplashAd;
        // For bidding type 1 the bid price is reported before the plain load success.
        if (getBiddingType() == 1) {
            callLoadBiddingSuccess(new BidPrice(AdapterProxy.getBestEcpm(this.ttSplashAd)));
        }
        callLoadSuccess();
    }

    /**
     * 构建开屏加载超时日志
     */
    private static String buildLoadTimeoutLog(int timeout) {
        return StringHelper.appendIntToString(timeout, "loadTimeout: ");
    }

    /**
     * 构建开屏加载广告日志
     */
    private String buildLoadAdLog() {
        return "loadAd: " + placementId;
    }

    /**
     * 构建开屏竞价结果日志
     */
    private static String buildBiddingResultLog(WMBidResult bidResult) {
        return "notifyBiddingResult: " + bidResult.isWin + ":" + bidResult.winEcpm;
    }

    /**
     * 构建开屏展示广告日志
     */
    private String buildShowAdLog() {
        return "showAd: " + placementId;
    }

    /**
     * 构建开屏广告点击日志
     */
    public static String buildAdClickLog() {
        return "onSplashAdClick";
    }

    /**
     * 构建开屏广告关闭日志
     */
    public static String buildAdCloseLog() {
        return "onSplashAdClose";
    }

    /**
     * 构建开屏广告展示日志
     */
    public static String buildAdShowLog() {
        return "onSplashAdShow";
    }

    /**
     * 构建开屏加载失败日志
     */
    private static String buildLoadFailLog(CSJAdError error) {
        // A null error is logged as the text "null" instead of throwing.
        return "onSplashLoadFail: " + (error == null ? "null" : error);
    }

    /**
     * 构建开屏加载成功日志
     */
    public static String buildLoadSuccessLog() {
        return "onSplashLoadSuccess";
    }

    /**
     * 构建开屏渲染成功日志
     */
    public static String buildRenderSuccessLog() {
        return "onSplashRenderSuccess";
    }

    /**
     * 构建开屏渲染失败日志
     */
    private static String buildRenderFailLog(CSJAdError error) {
        // Same null handling as the load-failure log.
        return "onSplashRenderFail: " + (error == null ? "null" : error);
    }

}
