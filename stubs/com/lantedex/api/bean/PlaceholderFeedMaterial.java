// Stand-in for the UBiX (UMT) ad SDK's feed creative: a picture ad (no video, no app download) that opens a landing page.
package com.lantedex.api.bean;

import android.view.View;

import java.util.Collections;
import java.util.List;

public final class PlaceholderFeedMaterial extends UMTFeedMaterial {
    /** Picture creative; a click opens a landing page. */
    private static final int PATTERN_IMAGE = 10;
    private static final int INTERACTION_LANDING_PAGE = 1;

    private final String title;
    private final String description;
    private final UMTImage image;

    public PlaceholderFeedMaterial(String title, String description, UMTImage image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSource() {
        return "placeholder";
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public View getAdMediaView() {
        return null;
    }

    @Override
    public UMTImage getMainImgInfo() {
        return image;
    }

    @Override
    public UMTVideo getVideoInfo() {
        return null;
    }

    @Override
    public List<UMTImage> getImageList() {
        return Collections.singletonList(image);
    }

    @Override
    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    @Override
    public DownloadAppInfo getDownloadAppInfo() {
        return null;
    }
}
