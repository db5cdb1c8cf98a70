// Stand-in for the ToBid mediation SDK's custom-adapter base: every call* report goes to the mediation's listener.
package com.velrilio.sdk.custom;

import android.content.Context;

import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.models.BidPrice;
import com.velrilio.sdk.models.WMBidResult;

import java.util.Collections;
import java.util.Map;

public abstract class WMCustomBaseAdapter {

    /** What the mediation hears from an adapter: the name of the call and its arguments. */
    public interface AdapterListener {
        void onAdapterEvent(WMCustomBaseAdapter adapter, String event, Object... args);
    }

    private AdapterListener listener;
    private int biddingType;
    private Context context;
    private Object adInfo;

    public void bind(Context context, int biddingType, AdapterListener listener) {
        this.context = context;
        this.biddingType = biddingType;
        this.listener = listener;
    }

    protected final void report(String event, Object... args) {
        AdapterListener l = listener;
        if (l != null) l.onAdapterEvent(this, event, args);
    }

    /** 0 = waterfall, 1 = client bidding. */
    public int getBiddingType() {
        return biddingType;
    }

    public Context getContext() {
        return context;
    }

    public Object getAdInfo() {
        return adInfo;
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public boolean isReady() {
        return false;
    }

    public void destroyAd() {
    }

    public void notifyBiddingResult(WMBidResult result) {
    }

    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        return null;
    }

    public Map<String, Object> getMediaExtraOption() {
        return Collections.emptyMap();
    }

    public Object getChannelObject() {
        return null;
    }

    public void callLoadSuccess() {
        report("callLoadSuccess");
    }

    public void callLoadFail(WMAdapterError error) {
        report("callLoadFail", error);
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        report("callLoadBiddingSuccess", price);
    }

    /** The mediation's log line for one call of this adapter, e.g. "callLoadSuccess: SplashAdAdapter". */
    protected final String logLine(String call, Object... args) {
        StringBuilder sb = new StringBuilder(call).append(": ").append(getClass().getSimpleName());
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }

    // What the mediation tells an adapter about the load. The stand-in mediation has no bidding
    // server and no per-slot settings: no header-bidding response, its default 5 s timeout, a plain
    // waterfall fill, no floor, and the user id the host set on WindMillAd.
    public String getHbResponseStr() {
        return null;
    }

    public int getLoadTimeout() {
        return 5000;
    }

    /** 0 = waterfall fill, 1 = bidding fill. */
    public int getFillType() {
        return biddingType == 1 ? 1 : 0;
    }

    public int getBidFloor() {
        return 0;
    }

    public String getUserId() {
        return com.velrilio.sdk.WindMillAd.sharedAds().getUserId();
    }

    // The stand-in mediation starts no load sessions of its own: no load id, no channel id, no
    // SaaS or media request options for the adapters to pass on.
    public String getLoadId() {
        return null;
    }

    public int getChannelId() {
        return 0;
    }

    public Map<String, Object> getSaaSOptions() {
        return null;
    }

    public Map<String, Object> getMediaRequestOptions() {
        return null;
    }
}
