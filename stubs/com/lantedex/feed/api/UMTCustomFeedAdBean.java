// Stand-in for the UBiX (UMT) ad SDK's base of one network feed ad: what the network's ad offers (express view,
// material, readiness, price) and the show, click, dismiss and render events it reports.
package com.lantedex.feed.api;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lantedex.api.bean.AdnReadyStatus;
import com.lantedex.api.bean.UMTFeedExtraInfo;
import com.lantedex.api.bean.UMTFeedMaterial;
import com.lantedex.api.nano.ADPC;
import com.lantedex.base.adapter.MaterialCallback;
import com.lantedex.feed.common.BaseFeedAdImpl;

public abstract class UMTCustomFeedAdBean {
    public UMTCustomFeedAdapter adapter;
    public BaseFeedAdImpl owner;

    public abstract boolean isFeedExpress();

    public abstract AdnReadyStatus getReadyStatus();

    public abstract long getBiddingPrice();

    public abstract void register(Activity activity, UMTFeedAdView feedAdView, UMTFeedExtraInfo extraInfo);

    public abstract void onDestroy();

    public void renderView() {
    }

    public View getExpressView() {
        return null;
    }

    public int getExpressAdMaterialType() {
        return 0;
    }

    public UMTFeedMaterial getMaterial() {
        return null;
    }

    public void setVideoMute(boolean mute) {
    }

    public int getMuteStatus() {
        return adapter == null ? 0 : adapter.getMuteStatus();
    }

    public int getVideoPlayNetType() {
        return adapter == null ? 0 : adapter.getVideoPlayNetType();
    }

    public boolean isClientBidding() {
        return adapter != null && adapter.isClientBidding();
    }

    public void setOriginalMaterialAsync(Object ad, ADPC adpc, MaterialCallback callback) {
        MaterialCallback.deliverAsync(ad, callback);
    }

    public void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void showLog(String msg) {
        Log.d("UMTFeedAd", msg);
    }

    public void showLoge(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void callAdShow() {
        event("show", null, null);
    }

    public void callAdClick() {
        event("click", null, null);
    }

    public void callAdDismiss() {
        event("dismiss", null, null);
    }

    public void callDislikeClick(int position, String reason, int type) {
        event("dislike", String.valueOf(position), reason);
    }

    public void callRenderSucc() {
        event("render_succ", null, null);
    }

    public void callRenderFail(String code, String msg) {
        event("render_fail", code, msg);
    }

    private void event(String event, String code, String msg) {
        if (owner != null) {
            owner.onEvent(event, code, msg);
        }
        if (adapter != null) {
            adapter.report(event, code, msg);
        }
    }
}
