/*
 * Pair of non-null strings, a type and an image, with value equality and a readable toString.
 */
package unnamed;

public final class WebImageSaveRequest {
    public final String type;
    public final String image;

    public WebImageSaveRequest(String type, String image) {
        // Both arguments are null-checked up front, so hashCode can call their hashCode directly.
        type.getClass();
        image.getClass();
        this.type = type;
        this.image = image;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebImageSaveRequest)) {
            return false;
        }
        WebImageSaveRequest webImageSaveRequest = (WebImageSaveRequest) obj;
        return ObjectUtils.equal(this.type, webImageSaveRequest.type) && ObjectUtils.equal(this.image, webImageSaveRequest.image);
    }

    public final int hashCode() {
        // Example: type "a" (hash 97) and image "b" (hash 98) give 97*31 + 98 = 3105.
        return (this.type.hashCode() * 31) + this.image.hashCode();
    }

    public final String toString() {
        return LogStringHelper.join("WebImageSaveRequest(type=", this.type, ", image=", this.image, ")");
    }
}
