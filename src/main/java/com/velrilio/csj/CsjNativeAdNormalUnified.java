/*
 * Loads normal-size CSJ feed ads that the app renders itself. loadAd registers this object as the
 * SDK's feed listener. The callback passes the ads to CsjNativeAd.onLoaded with express and draw
 * both false, plus the first ad's media extra for the bid price.
 */
package com.velrilio.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;

import java.util.List;
import java.util.Map;

/** CSJ feed ads that the app renders itself (unified), in the normal feed size. */
public class CsjNativeAdNormalUnified extends CsjNativeAd implements TTAdNative.FeedAdListener {

    public CsjNativeAdNormalUnified(WMCustomNativeAdapter adapter, AdListener listener) {
        super(adapter, listener, "csj.CsjNativeAdNormalUnified");
    }

    @Override
    public void loadAd(AdSlot.Builder builder, TTAdNative adNative, Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        adNative.loadFeedAd(builder.build(), this);
    }

    @Override
    public boolean isExpressRender() {
        return false;
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty list passes no extra, and onLoaded reports the empty-list error.
        onLoaded(ads, ads == null || ads.isEmpty() ? null : ads.get(0).getMediaExtraInfo(), false, false);
    }
}
