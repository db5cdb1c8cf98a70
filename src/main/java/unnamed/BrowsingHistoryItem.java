package unnamed;

/**
 * One entry of the mixed browsing history: type 1 a course, 2 an article, 3 a video, with the
 * viewed content and when it was last browsed.
 */
public final class BrowsingHistoryItem {
    public final Integer type = null;
    public final Long contentId = null;
    public final String browsingTime = null;
    public final UserMineCourseResp course = null;
    public final UserMineArticleResp article = null;
    public final MineVideoResponse video = null;
}
