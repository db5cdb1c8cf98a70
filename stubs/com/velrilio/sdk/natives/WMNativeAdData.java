// Stand-in for the ToBid mediation SDK's loaded native ad: it wraps the native adapter's ad data, renders it, and
// passes the data's render, show, click and dislike reports on to the host's listeners.
package com.velrilio.sdk.natives;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.Waterfall;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.core.api.event.IWMCustomNativeDataEvent;
import com.velrilio.sdk.custom.WMCustomNativeAdData;
import com.velrilio.sdk.models.AdInfo;

import java.lang.reflect.Proxy;

public class WMNativeAdData {

    public interface NativeAdInteractionListener {
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface WMDislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public interface AppInfo {
        String getAppName();

        String getAppPackageName();

        long getAppPackageSize();

        String getAppVersion();

        String getDeveloperName();

        String getFunctionDescUrl();

        String getPermissionInfo();

        String getPermissionInfoUrl();

        String getPrivacyUrl();
    }

    public interface CustomizeVideo {
        String getVideoUrl();
    }

    private final WMCustomNativeAdData data;
    private final AdInfo adInfo;
    private NativeAdInteractionListener interactionListener;
    private WMDislikeInteractionCallback dislikeCallback;
    private View expressView;
    private boolean paused;

    /** Listens to the adapter's data: every call* report of the data arrives at onDataEvent. */
    public WMNativeAdData(WMCustomNativeAdData data, AdInfo adInfo) {
        this.data = data;
        this.adInfo = adInfo;
        data.setEvent((IWMCustomNativeDataEvent) Proxy.newProxyInstance(IWMCustomNativeDataEvent.class.getClassLoader(),
                new Class<?>[]{IWMCustomNativeDataEvent.class}, (proxy, method, args) -> {
                    onDataEvent(method.getName(), args);
                    return null;
                }));
    }

    private void onDataEvent(String event, Object[] args) {
        NativeAdInteractionListener l = interactionListener;
        WMDislikeInteractionCallback dislike = dislikeCallback;
        switch (event) {
            case "callNativeAdRenderSuccess":
                expressView = (View) args[0];
                if (l != null) l.onADRenderSuccess(adInfo, expressView, (Float) args[1], (Float) args[2]);
                break;
            case "callNativeAdShow":
                if (l != null) l.onADExposed(adInfo);
                break;
            case "callNativeAdClick":
                if (l != null) l.onADClicked(adInfo);
                break;
            case "callNativeAdShowError":
                if (l != null) l.onADError(adInfo, Waterfall.error(args[0]));
                break;
            case "callNativeAdDislikeShow":
                if (dislike != null) dislike.onShow();
                break;
            case "callNativeAdDislikeSelect":
                if (dislike != null) dislike.onSelected((Integer) args[0], (String) args[1], (Boolean) args[2]);
                break;
            case "callNativeAdDislikeDismiss":
                if (dislike != null) dislike.onCancel();
                break;
            default:
                break;
        }
    }

    public boolean isExpressAd() {
        return data.getInnerData().isExpressAd();
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, WMDislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
        data.bindDislikeDialog(activity);
    }

    /** The adapter's data renders the express ad; its render report hands over the view. */
    public void render() {
        data.render();
    }

    public View getExpressAdView() {
        return expressView;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void destroy() {
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        data.destroy();
        expressView = null;
        interactionListener = null;
        dislikeCallback = null;
    }
}
