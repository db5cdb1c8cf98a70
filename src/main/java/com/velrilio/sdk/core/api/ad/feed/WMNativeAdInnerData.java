/*
 * Holds the display data for one native ad as public fields with plain getters and setters behind
 * IWMNativeAdInnerData. That data covers text, icon and image lists, logo bitmap, video size and
 * options, the express-render view, and app info. The two view setters pass the view to
 * FTAutoTrack click tracking before storing it. destroy drops references to views, bitmaps, image
 * lists and video objects, leaving text and numeric fields as they are.
 */
package com.velrilio.sdk.core.api.ad.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMVideoOption;

import java.util.Collections;
import java.util.List;

public class WMNativeAdInnerData implements IWMNativeAdInnerData {
    public boolean expressAd; //是否为模版渲染
    public View expressAdView; //模板渲染的view
    public boolean nativeDrawAd;//是否为原生Draw广告
    /**
     * Unlike the text fields below, which start as empty strings, ecpm starts as null until
     * setEcpm is called.
     */
    public String ecpm;
    public String ctaText = "";  // 按钮文案
    public String title = "";  // 标题
    public String desc = "";  // 描述文案
    public String iconUrl = ""; // icon图
    public Bitmap adLogo; // 广告logo
    public WMImage videoCoverImage; // 原生视频封面图
    public WMVideoOption videoOption; // 原生视频设置
    public View adChoice; //广告标记view
    public int adPatternType;// 广告素材的类型
    /**
     * Both list fields start as immutable empty lists, so the getters return non-null until
     * destroy or a null setter argument. Adding to these defaults throws
     * UnsupportedOperationException.
     */
    public List<String> imageUrlList = Collections.emptyList();
    public List<WMImage> imageList = Collections.emptyList();
    public int interactionType;// 广告的交互类型
    public int videoWidth;//视频的宽
    public int videoHeight;//视频的高
    public WMNativeAdData.AppInfo appInfo;

    /**
     * After this runs, getImageUrlList and getImageList return null rather than the empty
     * defaults, so readers after destroy must null-check. ecpm, text, sizes, appInfo and
     * videoOption are not reset.
     */
    public void destroy() {
        this.expressAdView = null;
        this.adChoice = null;
        this.adLogo = null;
        this.imageUrlList = null;
        this.imageList = null;
        this.videoCoverImage = null;
        this.customizeVideo = null;
    }

    @Override
    public View getAdChoice() {
        return this.adChoice;
    }

    @Override
    public Bitmap getAdLogo() {
        return this.adLogo;
    }

    @Override
    public int getAdPatternType() {
        return this.adPatternType;
    }

    public WMNativeAdData.AppInfo getAppInfo() {
        return this.appInfo;
    }

    @Override
    public String getCTAText() {
        return this.ctaText;
    }

    /**
     * Defaults to null and is one of the references destroy clears.
     */
    public WMNativeAdData.CustomizeVideo customizeVideo;

    @Override
    public WMNativeAdData.CustomizeVideo getCustomizeVideo() {
        return customizeVideo;
    }

    @Override
    public String getDesc() {
        return this.desc;
    }

    @Override
    public String getEcpm() {
        return this.ecpm;
    }

    @Override
    public View getExpressAdView() {
        return this.expressAdView;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public List<WMImage> getImageList() {
        return this.imageList;
    }

    @Override
    public List<String> getImageUrlList() {
        return this.imageUrlList;
    }

    @Override
    public int getInteractionType() {
        return this.interactionType;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public WMImage getVideoCoverImage() {
        return this.videoCoverImage;
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    public WMVideoOption getVideoOption() {
        return this.videoOption;
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }


    @Override
    public boolean isExpressAd() {
        return this.expressAd;
    }

    @Override
    public boolean isNativeDrawAd() {
        return this.nativeDrawAd;
    }

    public void setAdChoice(View view) {
        // A view set through WMCustomNativeAdData.setAdChoice is passed to trackViewOnClick once
        // there and once again here.
        FTAutoTrack.trackViewOnClick(getClass(),view);
        this.adChoice = view;
    }

    public void setAdLogo(Bitmap bitmap) {
        this.adLogo = bitmap;
    }

    public void setAdPatternType(int i) {
        this.adPatternType = i;
    }

    public void setAppInfo(WMNativeAdData.AppInfo appInfo) {
        // WMCustomNativeAdData forwards a WMNativePrivacyInfo into this parameter, so that type is
        // assignable to WMNativeAdData.AppInfo.
        this.appInfo = appInfo;
    }

    public void setCTAText(String s) {
        this.ctaText = s;
    }

    public void setCustomizeVideo(WMNativeAdData.CustomizeVideo customizeVideo1) {
        this.customizeVideo = customizeVideo1;
    }

    public void setDesc(String s) {
        this.desc = s;
    }

    public void setEcpm(String s) {
        this.ecpm = s;
    }

    public void setExpressAdView(View view) {
        // Tracks the view before storing it, as setAdChoice does; destroy later nulls the stored
        // reference.
        FTAutoTrack.trackViewOnClick(getClass(),view);
        this.expressAdView = view;
    }

    public void setIconUrl(String s) {
        this.iconUrl = s;
    }

    public void setImageList(List<WMImage> list) {
        this.imageList = list;
    }

    public void setImageUrlList(List<String> list) {
        this.imageUrlList = list;
    }

    public void setInteractionType(int i) {
        this.interactionType = i;
    }

    public void setIsExpressAd(boolean expressAd1) {
        this.expressAd = expressAd1;
    }

    public void setIsNativeDrawAd(boolean bl) {
        this.nativeDrawAd = bl;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * Sets the value returned by getVideoCoverImage.
     */
    public void setVideoConerImage(WMImage image) {
        this.videoCoverImage = image;
    }

    public void setVideoHeight(int i) {
        this.videoHeight = i;
    }

    /**
     * Stored only; no getter in the interface is overridden for it, and it is read back through
     * getVideoOption.
     */
    public void setVideoOption(WMVideoOption windMillVideoOption) {
        this.videoOption = windMillVideoOption;
    }

    public void setVideoWidth(int i) {
        this.videoWidth = i;
    }


}
