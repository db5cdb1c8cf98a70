/*
 * Mutable holder for a media item's width, height, duration and orientation, with a toString that
 * prints them in a fixed MediaExtraInfo{...} form.
 */
package unnamed;

public final class MediaInfo {

    public String orientation;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaExtraInfo{videoThumbnail='null', width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", orientation='");
        return StringConcat.appendTwoStrings(sb, orientation, "'}");
    }
    public int width;
    public int height;
    public long duration;
}
