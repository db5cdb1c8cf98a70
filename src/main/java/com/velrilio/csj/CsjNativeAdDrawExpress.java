/*
 * Loads CSJ draw ads rendered by the SDK. loadAd builds the slot and passes this object as the
 * SDK's listener. The load callback then hands the ads to CsjNativeAd.onLoaded with express and
 * draw both true, together with the first ad's media extra, from which the bid price is taken.
 */
package com.velrilio.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** CSJ draw (full-screen feed) ads rendered by the SDK (express). */
public class CsjNativeAdDrawExpress extends CsjNativeAd implements TTAdNative.NativeExpressAdListener {

    public CsjNativeAdDrawExpress(WMCustomNativeAdapter adapter, AdListener listener) {
        super(adapter, listener, "csj.CsjNativeAdDrawExpress");
    }

    @Override
    public void loadAd(AdSlot.Builder builder, TTAdNative adNative, Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        adNative.loadExpressDrawFeedAd(builder.build(), this);
    }

    @Override
    public boolean isExpressRender() {
        return true;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list passes no extra; onLoaded then reports the empty-list error with
        // code -1.
        onLoaded(ads, ads == null || ads.isEmpty() ? null : ads.get(0).getMediaExtraInfo(), true, true);
    }
}
