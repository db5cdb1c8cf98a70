// Stand-in for the ToBid mediation SDK's contract of a custom network's native ad: how the mediation binds, renders and drives it.
package com.velrilio.sdk.core.api.ad.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrilio.sdk.core.api.event.IWMCustomNativeDataEvent;

import java.util.List;
import java.util.Map;

public interface IWMCustomNativeAdData {
    void setEvent(IWMCustomNativeDataEvent event);

    void setName(String name);

    void destroy();

    void bindDislikeDialog(Activity activity);

    void bindImageViews(Context context, List<ImageView> list, int i);

    void bindMediaView(Context context, ViewGroup viewGroup);

    void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View dislikeView);

    WMNativeAdInnerData getInnerData();

    Map<String, Object> getMediaExtraOption();

    long getVideoDuration();

    void pauseVideo();

    void render();

    void resumeVideo();

    void setAdLogoParams(FrameLayout.LayoutParams layoutParams);

    void setCloseViewPosition(int i);

    void setVideoMute(boolean mute);

    void setVideoProgressUpdateInterval(int i);

    void startVideo();

    void stopVideo();

    View getInteractionWidgetView(ViewGroup viewGroup, int i, int i2, int i3);

    Object getOriginNativeAdData();
}
