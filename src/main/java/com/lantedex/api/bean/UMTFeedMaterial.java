/*
 * Abstract description of one feed ad's material for rendering. Subclasses must supply title,
 * description, source, interaction type, video flag, media view, main image, video, image list,
 * pattern type and download info. Other getters return empty defaults (null, an empty string, zero
 * or a new empty map) until overridden. toString gathers every getter into one text for logging.
 */
package com.lantedex.api.bean;

import android.view.View;

import com.lantedex.api.MessageBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UMTFeedMaterial {


    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getSource();

    public abstract int getInteractionType();

    public abstract boolean isVideo();


    /**
     * 返回AdnExtraInfo
     *
     * @return adnExtraInfo
     */
    public UMTAdnExtraInfo getAdnExtraInfo() {
        // Null unless overridden; toString then prints null for it.
        return null;
    }

    /**
     * 获取AD Media View
     *
     * @return View
     */
    public abstract View getAdMediaView();

    /**
     * 获取ADN主要素材图
     *
     * @return UMTImage
     */
    public abstract UMTImage getMainImgInfo();

    /**
     * 获取ADN视频素材信息
     *
     * @return UMTVideo
     */
    public abstract UMTVideo getVideoInfo();

    /**
     * 返回应用图标素材信息
     *
     * @return UMTImage
     */
    public UMTImage getIconMaterialInfo() {
        return null;
    }


    /**
     * 返回logo图片素材信息
     *
     * @return UMTImage
     */
    public UMTImage getLogoMaterialInfo() {
        return null;
    }

    /**
     * List<UMTImage>
     */
    public abstract List<UMTImage> getImageList();

    /**
     * 返回extra的map对象
     *
     * @return map
     */
    public Map<String, Object> getExtraInfo() {
        // A new empty map on every call, so entries put into the result are not kept; override to
        // expose real data.
        return new HashMap<>();
    }


    /**
     * Get the message to show the CTA button, such as: install, open...
     *
     * @return CTA information
     */
    public String getCTAText() {
        return "";
    }

    /**
     * 获取App评分
     */
    public double getAppScore() {
        return 0;
    }

    /**
     * 获取广告类型标签
     *
     * @return 广告类型标签
     */
    public abstract int getAdPatternType();

    /**
     * 获取下载次数文案
     *
     * @return 下载文案
     */
    public String getDownloadCountText() {
        return "";
    }

    /**
     * 获取应用的价格
     *
     * @return app的价格
     */
    public double getAppPrice() {
        return 0;
    }

    /**
     * 获取应用包名
     *
     * @return 包名
     */
    public String getAppPackageName() {
        return "";
    }

    /**
     * 返回app下载的应用详情信息
     *
     * @return DownloadAppInfo
     */
    public abstract DownloadAppInfo getDownloadAppInfo();


    /**
     * 获取目标链接
     *
     * @return 目标链接
     */
    public String getTargetUrl() {
        return "";
    }


    /**
     * 获取下载链接
     *
     * @return 下载链接
     */
    public String getDownloadUrl() {
        return "";
    }

    /**
     * 获取deeplink链接
     *
     * @return deeplink链接
     */
    public String getDeeplinkUrl() {
        return "";
    }


    /**
     * 获取摇一摇状态
     *
     * @return 摇一摇状态
     */
    public int getShakeStatus() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }

    @Override
    public String toString() {
        // toString calls every getter, abstract ones included, so subclass getters run whenever a
        // material is logged.
        DownloadAppInfo downloadAppInfo = getDownloadAppInfo();
        // Download info is written field by field, or as the text null when absent; appSize is
        // appended as a plain number.
        String downloadAppInfoText = downloadAppInfo == null ? "null" : MessageBuilder.newBuilder("DownloadAppInfo{appName='")
                .append(downloadAppInfo.getAppName()).append('\'')
                .append(", appVersionName='").append(downloadAppInfo.getAppVersionName()).append('\'')
                .append(", appPublisher='").append(downloadAppInfo.getAppPublisher()).append('\'')
                .append(", privacyAgreementUrl='").append(downloadAppInfo.getPrivacyAgreementUrl()).append('\'')
                .append(", permissionUrl='").append(downloadAppInfo.getPermissionUrl()).append('\'')
                .append(", functionUrl='").append(downloadAppInfo.getFunctionUrl()).append('\'')
                .append(", appSize=").append(downloadAppInfo.getAppSize())
                .append('}').toString();
        // Images, video, image list, extra map and adn extra info are appended through their own
        // toString, and null ones print as null; a UMTVideo, for example, appears in its
        // UMTVideo{...} form.
        return MessageBuilder.newBuilder("UMTFeedMaterial{title='").append(getTitle()).append('\'')
                .append(", description='").append(getDescription()).append('\'')
                .append(", source='").append(getSource()).append('\'')
                .append(", interactionType=").append(getInteractionType())
                .append(", isVideo=").append(isVideo())
                .append(", downloadAppInfo=").append(downloadAppInfoText)
                .append(", mainImgInfo=").append(getMainImgInfo())
                .append(", videoInfo=").append(getVideoInfo())
                .append(", iconMaterialInfo=").append(getIconMaterialInfo())
                .append(", logoMaterialInfo=").append(getLogoMaterialInfo())
                .append(", imageList=").append(getImageList())
                .append(", extraInfo=").append(getExtraInfo())
                .append(", adnExtraInfo=").append(getAdnExtraInfo())
                .append(", ctaText='").append(getCTAText()).append('\'')
                .append(", appScore=").append(getAppScore())
                .append(", adPatternType=").append(getAdPatternType())
                .append(", downloadCountText='").append(getDownloadCountText()).append('\'')
                .append(", appPrice=").append(getAppPrice())
                .append(", appPackageName='").append(getAppPackageName()).append('\'')
                .append(", targetUrl='").append(getTargetUrl()).append('\'')
                .append(", downloadUrl='").append(getDownloadUrl()).append('\'')
                .append(", deeplinkUrl='").append(getDeeplinkUrl()).append('\'')
                .append(", shakeStatus=").append(getShakeStatus())
                .append('}').toString();
    }

    /**
     * 下载类应用的信息
     */
    public static abstract class DownloadAppInfo {
        /**
         * Every download detail is abstract, so a subclass that exposes a downloadable app must
         * supply all of them, and the outer toString reads each one.
         */
        public abstract String getAppName();

        public abstract String getAppVersionName();

        public abstract String getAppPublisher();

        public abstract String getPrivacyAgreementUrl();

        public abstract String getPermissionUrl();

        public abstract String getFunctionUrl();

        public abstract long getAppSize();
    }
}
