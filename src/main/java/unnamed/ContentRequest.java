package unnamed;

/** A web page's request to open one piece of content by kind and id. */
public final class ContentRequest extends ObjectUtils {
    public final ContentType kind;
    public final long contentId;

    public ContentRequest(ContentType kind, long contentId) {
        this.kind = kind;
        this.contentId = contentId;
    }
}
