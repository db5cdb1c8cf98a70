package unnamed;

/** An image shared to WeChat: the image file's path, its thumbnail and where it is shared. */
public final class ShareImageRequest {
    public final String imagePath;
    public final byte[] thumbData;
    public final FeedType scene;

    public ShareImageRequest(String imagePath, byte[] thumbData, FeedType scene) {
        this.imagePath = imagePath;
        this.thumbData = thumbData;
        this.scene = scene;
    }
}
