package unnamed;

/**
 * Kinds of content a link opens; the order is relied on by the content router. typeId is the ops
 * route's jump type that opens the kind natively (1 course, 2 article, 3 video, 4 collection); a
 * video article has none and opens by deep link.
 */
public enum ContentType {
    COURSE(1),
    ARTICLE(2),
    VIDEO(3),
    COLLECTION(4),
    VIDEO_ARTICLE(null),
    VIDEO_COLLECTION(4);

    public final Integer typeId;

    ContentType(Integer typeId) {
        this.typeId = typeId;
    }
}
