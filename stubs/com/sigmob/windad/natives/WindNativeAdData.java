// Stand-in for the Sigmob ad SDK's self-rendered ad: its texts, icon and images.
package com.sigmob.windad.natives;

import com.sigmob.sdk.base.models.SigImage;

import java.util.List;

/**
 * Each getter returns the value or list it was built with, with no copying or null checks.
 */
public class WindNativeAdData {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final List<SigImage> imageList;

    public WindNativeAdData(String title, String desc, String iconUrl, List<SigImage> imageList) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<SigImage> getImageList() {
        return imageList;
    }
}
