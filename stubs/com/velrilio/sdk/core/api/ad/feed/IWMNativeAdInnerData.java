// Stand-in for the ToBid mediation SDK's view of a native ad's material, as the ad layer reads it.
package com.velrilio.sdk.core.api.ad.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.velrilio.sdk.natives.WMNativeAdData;

import java.util.List;

public interface IWMNativeAdInnerData {
    View getAdChoice();

    Bitmap getAdLogo();

    int getAdPatternType();

    String getCTAText();

    WMNativeAdData.CustomizeVideo getCustomizeVideo();

    String getDesc();

    String getEcpm();

    View getExpressAdView();

    String getIconUrl();

    List<WMImage> getImageList();

    List<String> getImageUrlList();

    int getInteractionType();

    String getTitle();

    WMImage getVideoCoverImage();

    int getVideoHeight();

    int getVideoWidth();

    boolean isExpressAd();

    boolean isNativeDrawAd();
}
