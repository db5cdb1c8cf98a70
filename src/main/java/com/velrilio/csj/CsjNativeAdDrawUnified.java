/*
 * Loads CSJ draw ads that the app renders itself. loadAd builds the slot and registers this object
 * as the SDK's draw listener. The callback hands the ads to CsjNativeAd.onLoaded with express
 * false and draw true, along with the first ad's media extra for the bid price.
 */
package com.velrilio.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** CSJ draw (full-screen feed) ads that the app renders itself (unified). */
public class CsjNativeAdDrawUnified extends CsjNativeAd implements TTAdNative.DrawFeedAdListener {

    public CsjNativeAdDrawUnified(WMCustomNativeAdapter adapter, AdListener listener) {
        super(adapter, listener, "csj.CsjNativeAdDrawUnified");
    }

    @Override
    public void loadAd(AdSlot.Builder builder, TTAdNative adNative, Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        adNative.loadDrawFeedAd(builder.build(), this);
    }

    @Override
    public boolean isExpressRender() {
        return false;
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // A null or empty list passes no extra, and onLoaded turns it into the empty-list error.
        onLoaded(ads, ads == null || ads.isEmpty() ? null : ads.get(0).getMediaExtraInfo(), false, true);
    }
}
