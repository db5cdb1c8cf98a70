package unnamed;

/**
 * Kinds of content a link opens; the order is relied on by the content router.
 */
public enum ContentType {
    COURSE,
    ARTICLE,
    VIDEO,
    COLLECTION,
    VIDEO_ARTICLE,
    VIDEO_COLLECTION
}
