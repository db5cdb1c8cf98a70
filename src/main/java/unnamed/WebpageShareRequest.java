/*
 * Describes one web page to share: url, title, optional description, optional thumbnail bytes and
 * scene. equals, hashCode and toString are defined over those five fields.
 */
package unnamed;

import java.util.Arrays;

public final class WebpageShareRequest {
    public final String url;
    public final String title;
    public final String description;
    public final byte[] thumbData;
    public final FeedType scene;

    public WebpageShareRequest(String url, String title, String description, byte[] thumbData, FeedType scene) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
        this.scene = scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebpageShareRequest)) {
            return false;
        }
        WebpageShareRequest other = (WebpageShareRequest) obj;
        // url and title have equals called on them directly, so they are expected to be non-null.
        // description and thumbData go through areEqual, and scene is compared by identity.
        return this.url.equals(other.url) && this.title.equals(other.title) && ObjectUtils.areEqual(this.description, other.description) && ObjectUtils.areEqual(this.thumbData, other.thumbData) && this.scene == other.scene;
    }

    @Override
    public final int hashCode() {
        int hashMix = TextUtils2.hashMix(this.url.hashCode() * 31, 31, this.title);
        String description = this.description;
        // Computed as (((h + d) * 31 + t) * 31 + s) * 31, where h mixes url and title, d is
        // description's hash or 0, t is Arrays.hashCode of the bytes or 0, and s is scene's hash.
        return (this.scene.hashCode() + ((((hashMix + (description == null ? 0 : description.hashCode())) * 31) + (this.thumbData != null ? Arrays.hashCode(this.thumbData) : 0)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Arrays.toString lists each byte value and gives "null" for a null array.
        String arrays = Arrays.toString(this.thumbData);
        StringBuilder newBuilderFour = StringHelper.newBuilderFour("WebpageShareRequest(url=", this.url, ", title=", this.title, ", description=");
        TextUtils2.appendFourStrings(newBuilderFour, this.description, ", thumbData=", arrays, ", scene=");
        newBuilderFour.append(this.scene);
        // The closing transaction=null text is fixed and is not backed by any field.
        newBuilderFour.append(", transaction=null)");
        return newBuilderFour.toString();
    }
}
