/*
 * Carries one floor as the answer gives it: fields are final, set once in the constructor and read
 * through plain getters, with no fallback between them. Five fields can each hold a picture
 * (backgroundImage, backgroundPic, backgroundUrl, picUrl, coverPic), and two lists can hold the
 * channels (channels, entries). Choosing among them is left to the reader.
 */
package unnamed;

import java.util.List;

/** One floor of the home operation config: its number, texts, background pictures and channels. */
public final class HomeOperationFloorResp {
    /**
     * floorNo is boxed and may be null when the answer has no floor number.
     */
    private final Integer floorNo;
    private final String name;
    private final String title;
    private final String backgroundImage;
    private final String backgroundPic;
    private final String backgroundUrl;
    private final String picUrl;
    private final String coverPic;
    /**
     * The getters hand back the lists passed in, without copying them, so a later change to the
     * caller's list shows here too.
     */
    private final List<HomeOperationChannelResp> channels;
    private final List<HomeOperationChannelResp> entries;

    public HomeOperationFloorResp(Integer floorNo, String name, String title, String backgroundImage, String backgroundPic, String backgroundUrl, String picUrl, String coverPic, List<HomeOperationChannelResp> channels, List<HomeOperationChannelResp> entries) {
        this.floorNo = floorNo;
        this.name = name;
        this.title = title;
        this.backgroundImage = backgroundImage;
        this.backgroundPic = backgroundPic;
        this.backgroundUrl = backgroundUrl;
        this.picUrl = picUrl;
        this.coverPic = coverPic;
        this.channels = channels;
        this.entries = entries;
    }

    public Integer getFloorNo() {
        return floorNo;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public List<HomeOperationChannelResp> getChannels() {
        return channels;
    }

    public List<HomeOperationChannelResp> getEntries() {
        return entries;
    }
}
