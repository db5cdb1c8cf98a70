package unnamed;

/**
 * One lesson of a course as the course page plays it: its video id, title (kept in courseId, as
 * the fullscreen list reads it), play url, the position reached and the duration, and extra (its
 * place in the course's list).
 */
public final class FetchRequest {
    public final long id;
    public final String courseId;
    public final String url;
    public final String videoUrl;
    public final long progressMs;
    public final long durationMs;
    public final Integer extra;

    public FetchRequest(long id, String courseId, String url, String videoUrl, long progressMs, long durationMs, Integer extra) {
        this.id = id;
        this.courseId = courseId;
        this.url = url;
        this.videoUrl = videoUrl;
        this.progressMs = progressMs;
        this.durationMs = durationMs;
        this.extra = extra;
    }

    /** The same lesson with its reached position set to positionMs. */
    public static FetchRequest withPosition(FetchRequest item, long positionMs) {
        return new FetchRequest(item.id, item.courseId, item.url, item.videoUrl, positionMs, item.durationMs, item.extra);
    }
}
