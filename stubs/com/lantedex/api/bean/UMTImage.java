// Stand-in for the UBiX (UMT) SDK's image material: the picture's address and size.
package com.lantedex.api.bean;

public class UMTImage {
    private final String imgUrl;
    private final int width;
    private final int height;

    public UMTImage(String imgUrl, int width, int height) {
        this.imgUrl = imgUrl;
        this.width = width;
        this.height = height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
