/*
 * Mutable value object for a video asset: url, duration, size, dimensions and cover image, with
 * constructors filling different subsets and a toString for logs.
 */
package com.lantedex.api.bean;

import com.lantedex.api.MessageBuilder;

import unnamed.TextUtils2;

public class UMTVideo {
    private String videoUrl;// 视频链接
    private long videoDuration;// 视频时长
    private int videoHeight;// 视频高
    private int videoWidth;// 视频宽
    private long videoSize;// 视频大小
    private UMTImage videoCoverImgInfo;// 封面图信息

    /**
     * Fields a constructor does not set stay null or 0.
     */
    public UMTVideo() {

    }

    public UMTVideo(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public UMTVideo(String videoUrl, long videoDuration, long videoSize) {
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
        this.videoSize = videoSize;
    }

    public UMTVideo(String videoUrl, long videoDuration) {
        this.videoUrl = videoUrl;
        this.videoDuration = videoDuration;
    }

    /**
     * Takes width before height.
     */
    public UMTVideo(String url, long duration, int width, int height, long size) {
        this.videoUrl = url;
        this.videoDuration = duration;
        this.videoHeight = height;
        this.videoWidth = width;
        this.videoSize = size;
    }

    /**
     * Takes height before width, the reverse of the five-argument constructor, so callers must
     * match this order.
     */
    public UMTVideo(String url, long duration, int height, int width, long size, UMTImage videoCoverImgInfo) {
        this.videoUrl = url;
        this.videoDuration = duration;
        this.videoHeight = height;
        this.videoWidth = width;
        this.videoSize = size;
        this.videoCoverImgInfo = videoCoverImgInfo;
    }

    public UMTImage getVideoCoverImgInfo() {
        return videoCoverImgInfo;
    }

    public long getVideoDuration() {
        return videoDuration;
    }


    public int getVideoHeight() {
        return videoHeight;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoCoverImgInfo(UMTImage videoCoverImgInfo) {
        this.videoCoverImgInfo = videoCoverImgInfo;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }


    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    @Override
    public String toString() {
        // The url is added through TextUtils2.appendParts together with the closing quote and the
        // next label; the numeric fields are appended directly and the cover image through its
        // toString, printing null when absent.
        StringBuilder builder = MessageBuilder.newBuilder("UMTVideo{videoUrl='");
        TextUtils2.appendParts(builder, videoUrl, '\'', ", videoDuration=");
        return builder.append(videoDuration)
                .append(", videoHeight=").append(videoHeight)
                .append(", videoWidth=").append(videoWidth)
                .append(", videoSize=").append(videoSize)
                .append(", videoCoverImgInfo=").append(videoCoverImgInfo)
                .append('}').toString();
    }
}
