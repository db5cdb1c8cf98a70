/*
 * Connects the mediation framework's splash slot to the CSJ SDK, acting both as the SDK's load
 * listener and as the shown ad's event listener. loadAd builds an AdSlot from the placement id, an
 * accepted size in dp and a timeout, then calls loadSplashAd with this adapter as the listener.
 * The ad is stored only in onSplashRenderSuccess, which is also where load success reaches the
 * framework; onSplashLoadSuccess may only report a bid price. showAd attaches this adapter as the
 * splash listener so show, click and close events are forwarded. destroyAd detaches that listener,
 * removes the view and drops the ad.
 */
package com.velrilio.csj;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obbezo.sdk.logger.SigmobLog;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.NumberUtils;
import com.velrilio.sdk.common.util.UIUtils;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Map;

import unnamed.AdAdapterSupplier;
import unnamed.BidResultLazyMessage;
import unnamed.LazyRenderLog;
import unnamed.LazyTimeoutLog;
import unnamed.SplashAdLazyValue;
import unnamed.StringHelper;

public class SplashAdAdapter extends WMCustomSplashAdapter implements TTAdNative.CSJSplashAdListener,
        CSJSplashAd.SplashAdListener {

    private static final String TAG = "csj.SplashAdAdapter";
    /**
     * Set from map2 on each loadAd. Used for that load's slot and for the loadAd and showAd log
     * text.
     */
    private String placementId;
    /**
     * Set only in onSplashRenderSuccess and cleared in destroyAd. isReady, getChannelObject,
     * getMediaExtraOption and showAd all depend on it.
     */
    private CSJSplashAd ttSplashAd;
    /**
     * Ensures a load reports its bid price at most once, even though both load success and render
     * success may try. It is reset at the start of each loadAd. It is volatile so a write from one
     * thread is seen by callbacks on another.
     */
    private volatile boolean hasCalledBiddingResultC2S = false;

    // Accessors used by the lazy log values.
    public static String showAdLog(SplashAdAdapter adapter) {
        return adapter.showAdLogText();
    }

    public static String loadAdLog(SplashAdAdapter adapter) {
        return adapter.loadAdLogText();
    }

    public static String renderFailLog(CSJAdError error) {
        return renderFailLogText(error);
    }

    public static String destroyLog() {
        return destroyLogText();
    }

    public static String renderSuccessLog() {
        return renderSuccessLogText();
    }

    public static String showLog() {
        return showLogText();
    }

    public static String loadTimeoutLog(int i) {
        return loadTimeoutLogText(i);
    }

    public static String loadFailLog(CSJAdError error) {
        return loadFailLogText(error);
    }

    public static String clickLog() {
        return clickLogText();
    }

    public static String loadSuccessLog() {
        return loadSuccessLogText();
    }

    public static String bidResultLog(WMBidResult bidResult) {
        return bidResultLogText(bidResult);
    }

    public static String closeLog() {
        return closeLogText();
    }

    /**
     * Same text as loadAdLogText except for the "showAd: " prefix. A null placement id prints as
     * "null".
     */
    private String showAdLogText() {
        StringBuilder sb = new StringBuilder();
        sb.append("showAd: ");
        sb.append(this.placementId);
        return sb.toString();
    }

    private static String clickLogText() {
        return "onSplashAdClick";
    }

    private static String closeLogText() {
        return "onSplashAdClose";
    }

    private static String showLogText() {
        return "onSplashAdShow";
    }

    private static String loadFailLogText(CSJAdError error) {
        StringBuilder sb = new StringBuilder("onSplashLoadFail: ");
        // Unlike the render-fail text, this one splits code and message. For example, code 20001
        // with message "no ad" gives "onSplashLoadFail: 20001:no ad".
        if (error == null) {
            sb.append("null");
        } else {
            sb.append(error.getCode()).append(":").append(error.getMsg());
        }
        return sb.toString();
    }

    private static String renderFailLogText(CSJAdError error) {
        StringBuilder sb = new StringBuilder("onSplashRenderFail: ");
        // A null error prints as "null". Otherwise the error object's own string form is used,
        // without the code and message split done for load failures.
        Object obj = error == null ? "null" : error;
        sb.append(obj);
        return sb.toString();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(21));
        if (this.ttSplashAd != null) {
            try {
                // Listeners are detached first so no callbacks reach this adapter during teardown.
                // The splash view is then removed from whatever parent it was shown in.
                this.ttSplashAd.setSplashAdListener(null);
                this.ttSplashAd.setDownloadListener(null);
                View splashView = this.ttSplashAd.getSplashView();
                if (splashView != null) {
                    ViewGroup parent = (ViewGroup) splashView.getParent();
                    if (parent != null) {
                        parent.removeView(splashView);
                    }
                }
            } catch (Throwable th) {
                if (LogFactory.getLogger().isDebug()) {
                    th.printStackTrace();
                }
            }
            // Kept in its own try so that a failure in the view cleanup above still lets the
            // mediation manager be destroyed. The finally block clears the reference whether or
            // not destroy succeeds, which makes isReady false.
            try {
                this.ttSplashAd.getMediationManager().destroy();
            } catch (Throwable th2) {
                if (LogFactory.getLogger().isDebug()) {
                    th2.printStackTrace();
                }
            } finally {
                this.ttSplashAd = null;
            }
        }
    }

    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> map, Map<String, Object> map2) {
        return AdapterProxy.getBiddingToken(context, map, map2);
    }

    @Override
    public Object getChannelObject() {
        // Returns the raw SDK ad, which is null before render success and after destroyAd.
        return this.ttSplashAd;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        if (this.ttSplashAd != null) {
            // Extras come from the rendered ad. Before render success, or after destroy, the
            // superclass default is used.
            return AdapterProxy.getRequestId(this.ttSplashAd.getMediaExtraInfo());
        }
        return super.getMediaExtraOption();
    }

    @Override
    public boolean isReady() {
        // True as soon as render success has stored the ad. No further SDK state is checked.
        return this.ttSplashAd != null;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> map, Map<String, Object> map2) {
        try {
            // Cleared first so this new load can report its own bid price.
            this.hasCalledBiddingResultC2S = false;
            this.placementId = (String) map2.get("placementId");
            LogFactory.getLogger().i(TAG, new SplashAdLazyValue(this, 1));
            if (TextUtils.isEmpty(this.placementId)) {
                TBError copy = TBError.ERROR_ADN_LOAD.copy();
                copy.setInternalCode(141);
                StringBuilder sb = new StringBuilder();
                sb.append(copy.getMessage());
                sb.append(": 传入的渠道代码位等参数为空");
                copy.setMessage(sb.toString());
                callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
                return;
            }
            TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // The default size is the full screen: index 0 is the width and index 1 the height in
            // pixels, both converted to dp for the slot.
            int[] screenSize = UIUtils.getScreenSize(context);
            int widthPixels = screenSize[0];
            int heightPixels = screenSize[1];
            float dpWidth = UIUtils.px2dip(context, widthPixels);
            float dpHeight = UIUtils.px2dip(context, heightPixels);
            int loadTimeout = 5000;
            // A throw here skips the remaining reads. Any later size keeps its screen default and
            // the timeout stays 5000.
            try {
                Object widthOption = map.get("ad_key_width");
                // A width option that is missing or parses to 0 keeps the screen width. Otherwise
                // the option is read as pixels and converted to dp, so "0" keeps the default while
                // "720" replaces it. Height follows the same rule.
                if (widthOption != null && NumberUtils.parseInt(widthOption).intValue() != 0) {
                    dpWidth = UIUtils.px2dip(context, NumberUtils.parseInt(String.valueOf(widthOption)).intValue());
                }
                Object heightOption = map.get("ad_key_height");
                if (!(heightOption == null || NumberUtils.parseInt(heightOption).intValue() == 0)) {
                    dpHeight = UIUtils.px2dip(context, NumberUtils.parseInt(String.valueOf(heightOption)).intValue());
                }
                // getLoadTimeout is consulted only after both size options have been read without
                // error.
                loadTimeout = getLoadTimeout();
            } catch (Exception e) {
                if (LogFactory.getLogger().isDebug()) {
                    e.printStackTrace();
                }
            }
            LogFactory.getLogger().i(TAG, new LazyTimeoutLog(loadTimeout, 13));
            // The accepted size is given in dp, and deep links are enabled for every splash slot.
            AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(this.placementId).setExpressViewAcceptedSize(dpWidth, dpHeight).setSupportDeepLink(true);
            // Bidding type 0 attaches the string from getHbResponseStr. Bidding type 1 instead
            // takes its price from the ad's media extras after loading.
            if (getBiddingType() == 0) {
                slotBuilder.withBid(getHbResponseStr());
            }
            // With this adapter as the listener, results arrive as onSplashLoadSuccess or
            // onSplashLoadFail, then onSplashRenderSuccess or onSplashRenderFail.
            createAdNative.loadSplashAd(slotBuilder.build(), this, loadTimeout);
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
            TBError copy2 = TBError.ERROR_ADN_LOAD.copy();
            StringBuilder errorCodeAndNewBuilder = StringHelper.setErrorCodeAndNewBuilder(copy2, 142);
            errorCodeAndNewBuilder.append(copy2.getMessage());
            errorCodeAndNewBuilder.append(": 调用三方 load 方法异常崩溃: ");
            errorCodeAndNewBuilder.append(th.getMessage());
            copy2.setMessage(errorCodeAndNewBuilder.toString());
            callLoadFail(new WMAdapterError(copy2.getErrorCode(), copy2.getExtraErrorCode(), copy2.getMessage()));
        }
    }

    @Override
    public void notifyBiddingResult(WMBidResult bidResult) {
        // The whole call is guarded, so a failure while logging or notifying is only printed in
        // debug mode and is never reported.
        try {
            LogFactory.getLogger().i(TAG, new BidResultLazyMessage(bidResult, 24));
            // The callback relays the outcome AdapterProxy reports to the ad held when it fires.
            // It does nothing if render success never stored an ad or destroyAd has cleared it.
            AdapterProxy.notifyBiddingResult(bidResult, new BidResultCallback() {
                @Override
                public void loss(Double d, String str, String str2) {
                    if (SplashAdAdapter.this.ttSplashAd != null) {
                        SplashAdAdapter.this.ttSplashAd.loss(d, str, str2);
                    }
                }

                @Override
                public void win(Double d) {
                    if (SplashAdAdapter.this.ttSplashAd != null) {
                        SplashAdAdapter.this.ttSplashAd.win(d);
                    }
                }
            });
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(16));
        callSplashAdClick();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int i) {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(12));
        callSplashAdClosed();
    }

    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(10));
        callSplashAdShow();
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        LogFactory.getLogger().i(TAG, new LazyRenderLog(error, 3));
        // The SDK error becomes a framework load error. The code and message are kept, and the
        // reason is derived by AdapterProxy from the message.
        callLoadFail(new WMAdapterError(error.getCode(), AdapterProxy.getReason(error.getMsg()), error.getMsg()));
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(18));
        // This callback neither stores the ad nor reports load success; it only tries to report an
        // early bid price. With no price in the extras, getPrice returns null and nothing is
        // reported. The flag then stays false, so render success can report later with a default
        // of "0".
        if (!this.hasCalledBiddingResultC2S && getBiddingType() == 1) {
            String price = getPrice(splashAd, null);
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getSimpleName());
            sb.append(" onSplashLoadSuccess eCpm = ");
            sb.append(price);
            SigmobLog.i(sb.toString());
            if (!TextUtils.isEmpty(price)) {
                this.hasCalledBiddingResultC2S = true;
                callLoadBiddingSuccess(new BidPrice(price));
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        LogFactory.getLogger().i(TAG, new LazyRenderLog(error, 0));
        // Same mapping as a load failure. The ad is not stored, so isReady stays false.
        callLoadFail(new WMAdapterError(error.getCode(), AdapterProxy.getReason(error.getMsg()), error.getMsg()));
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        LogFactory.getLogger().i(TAG, new AdAdapterSupplier(24));
        // A null ad fails the load, building its error with 143 via
        // StringHelper.setErrorCodeAndNewBuilder. The text says the callback's ad object or list
        // is empty.
        if (splashAd == null) {
            TBError copy = TBError.ERROR_ADN_LOAD.copy();
            StringBuilder errorCodeAndNewBuilder = StringHelper.setErrorCodeAndNewBuilder(copy, 143);
            errorCodeAndNewBuilder.append(copy.getMessage());
            errorCodeAndNewBuilder.append(": 加载回调的参数广告对象/列表为空");
            copy.setMessage(errorCodeAndNewBuilder.toString());
            callLoadFail(new WMAdapterError(copy.getErrorCode(), copy.getExtraErrorCode(), copy.getMessage()));
            return;
        }
        // Storing the ad here is what makes isReady true and allows showAd to proceed.
        this.ttSplashAd = splashAd;
        // If load success has not already reported, the price is reported here and falls back to
        // "0". For example, extras without a price give BidPrice("0"). The flag is set either way.
        if (!this.hasCalledBiddingResultC2S && getBiddingType() == 1) {
            String price = getPrice(splashAd, "0");
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getSimpleName());
            sb.append(" onSplashRenderSuccess eCpm = ");
            sb.append(price);
            SigmobLog.i(sb.toString());
            this.hasCalledBiddingResultC2S = true;
            callLoadBiddingSuccess(new BidPrice(price));
        }
        // Load success reaches the framework only after any bid price has been reported.
        callLoadSuccess();
    }

    @Override
    public void showAd(ViewGroup viewGroup, Map<String, Object> map) {
        try {
            LogFactory.getLogger().i(TAG, new SplashAdLazyValue(this, 0));
            CSJSplashAd splashAd = this.ttSplashAd;
            // isReady already implies a non-null ad. The local copy keeps the checks and calls
            // below on one reference. A missing ad yields ERROR_ADN_NOT_READY with no extra code.
            if (!isReady() || splashAd == null) {
                TBError copy = TBError.ERROR_ADN_NOT_READY.copy();
                callSplashAdShowError(new WMAdapterError(copy.getErrorCode(), copy.getMessage()));
                return;
            }
            // Under bidding type 1, an eCpm entry must be a String. For example, "35.5" sets price
            // 35.5, while a non-numeric string or another type throws and ends in the show-error
            // path below.
            if (getBiddingType() == 1) {
                Object obj = map.get("eCpm");
                if (obj != null) {
                    splashAd.setPrice(Double.parseDouble((String) obj));
                }
            }
            // The listener is attached just before showing so show, click and close events come
            // back to this adapter. destroyAd detaches it again.
            splashAd.setSplashAdListener(this);
            splashAd.showSplashView(viewGroup);
        } catch (Throwable th) {
            if (LogFactory.getLogger().isDebug()) {
                th.printStackTrace();
            }
            TBError copy2 = TBError.ERROR_ADN_SHOW.copy();
            StringBuilder errorCodeAndNewBuilder = StringHelper.setErrorCodeAndNewBuilder(copy2, 163);
            errorCodeAndNewBuilder.append(copy2.getMessage());
            errorCodeAndNewBuilder.append("; 渠道展示崩溃异常");
            copy2.setMessage(errorCodeAndNewBuilder.toString());
            copy2.setInternalMsg(th.getMessage());
            callSplashAdShowError(new WMAdapterError(copy2.getErrorCode(), String.valueOf(copy2.getInternalCode()), copy2.getMessage()));
        }
    }

    /**
     * Reads "price" from the ad's media extras as text, so Integer 12 gives "12". A null ad,
     * missing extras, a missing key or an exception yields defPrice, which is null from load
     * success and "0" from render success.
     */
    private static String getPrice(CSJSplashAd splashAd, String defPrice) {
        try {
            if (splashAd != null) {
                Map mediaExtraInfo = splashAd.getMediaExtraInfo();
                if (mediaExtraInfo != null) {
                    Object o = mediaExtraInfo.get("price");
                    if(o != null) {
                        return String.valueOf(o);
                    }
                }
            }
        } catch (Exception e) {
            SigmobLog.e(e.getMessage());
            return defPrice;
        }
        return defPrice;
    }

    private static String loadTimeoutLogText(int i) {
        return StringHelper.concat(i, "loadTimeout: ");
    }

    private static String loadSuccessLogText() {
        return "onSplashLoadSuccess";
    }

    private static String renderSuccessLogText() {
        return "onSplashRenderSuccess";
    }

    private String loadAdLogText() {
        StringBuilder sb = new StringBuilder();
        sb.append("loadAd: ");
        sb.append(this.placementId);
        return sb.toString();
    }

    /**
     * For example, isWin true with winEcpm 35.5 prints "notifyBiddingResult: true:35.5".
     */
    private static String bidResultLogText(WMBidResult bidResult) {
        StringBuilder sb = new StringBuilder();
        sb.append("notifyBiddingResult: ");
        sb.append(bidResult.isWin);
        sb.append(":");
        sb.append(bidResult.winEcpm);
        return sb.toString();
    }

    private static String destroyLogText() {
        return "destroyAd";
    }
}
