/*
 * Loads normal-size CSJ native ads rendered by the SDK. The callback hands the ads to
 * CsjNativeAd.onLoaded with express true and draw false, plus the first ad's media extra for the
 * bid price. Unlike the other variants shown, the load call is guarded: an exception thrown while
 * building or loading is logged and turned into onError with code -1, so the listener hears of the
 * failure instead of the exception reaching the caller.
 */
package com.velrilio.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** CSJ native ads rendered by the SDK (express), in the normal feed size. */
public class CsjNativeAdNormalExpress extends CsjNativeAd implements TTAdNative.NativeExpressAdListener {

    public CsjNativeAdNormalExpress(WMCustomNativeAdapter adapter, AdListener listener) {
        super(adapter, listener, "csj.CsjNativeAdNormalExpress");
    }

    /** The log line of a failed load call (ExceptionMessageSupplier's kind 5 calls it too). */
    public static String c(Exception e) {
        // A null exception message makes the line end in "error: null".
        return "loadNativeExpressAd error: " + e.getMessage();
    }

    @Override
    public void loadAd(AdSlot.Builder builder, TTAdNative adNative, Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        try {
            adNative.loadNativeExpressAd(builder.build(), this);
        } catch (Exception e) {
            // The log text is built only when the logger asks the supplier for it.
            LogFactory.getLogger().e(tag, () -> c(e));
            onError(-1, e.getMessage());
        }
    }

    @Override
    public boolean isExpressRender() {
        return true;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list passes no extra; onLoaded then fails the load with the empty-list
        // error.
        onLoaded(ads, ads == null || ads.isEmpty() ? null : ads.get(0).getMediaExtraInfo(), true, false);
    }
}
