/*
 * Lists three content kinds: course, article and video.
 */
package unnamed;

public enum ContentType2 {
    COURSE,
    ARTICLE,
    VIDEO;

    ContentType2() {
    }
}
