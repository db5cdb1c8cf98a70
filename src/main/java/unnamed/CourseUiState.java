package unnamed;

import java.util.List;

/**
 * The course page's state: the course, its lessons and the selected one, playback position,
 * interaction counts and comments. The constructor and copy take a mask whose set bits keep the
 * default (constructor) or the state's own value (copy) instead of the argument; bit numbers are
 * those of the fields below. Some readers use other names for the same values (items, episodeList
 * and tabs for lessons; currentIndex and selectedTab for selectedIndex...): they hold the same.
 */
public final class CourseUiState {
    public final Long courseId;                 // 0
    public final String title;                  // 1
    public final String subtitle;               // 2
    public final String summary;                // 3
    public final String introduction;           // 4
    public final String coverUrl;               // 5
    public final String collectionTitle;        // 6
    public final Long videoId;                  // 7
    public final int selectedIndex;             // 8
    public final List lessons;                  // 9
    public final String errorMessage;           // 10
    public final boolean loading;               // 11
    public final boolean playing;               // 12
    public final boolean showRecommendations;   // 13
    public final long positionMs;               // 14
    public final long durationMs;               // 15
    public final boolean isRefreshing;          // 16
    public final boolean liked;                 // 17
    public final int likeCount;                 // 18
    public final boolean favorited;             // 19
    public final int favoriteCount;             // 20
    public final List recommendations;          // 22
    public final List comments;                 // 26
    public final int commentCount;              // 27

    public final List items;
    public final List episodeList;
    public final List tabs;
    public final int currentIndex;
    public final int selectedTab;
    public final String error;
    public final boolean isLoading;
    public final boolean isPlaying;
    public final long progressMs;

    public CourseUiState(Long courseId, String title, String subtitle, String summary, String introduction,
            String coverUrl, String collectionTitle, Long videoId, int selectedIndex, List lessons,
            String errorMessage, boolean loading, boolean playing, boolean showRecommendations, long positionMs,
            long durationMs, boolean isRefreshing, boolean liked, int likeCount, boolean favorited,
            int favoriteCount, List recommendations, List comments, int commentCount) {
        this.courseId = courseId;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.introduction = introduction;
        this.coverUrl = coverUrl;
        this.collectionTitle = collectionTitle;
        this.videoId = videoId;
        this.items = this.episodeList = this.tabs = this.lessons = lessons;
        this.currentIndex = this.selectedTab = this.selectedIndex = selectedIndex;
        this.error = this.errorMessage = errorMessage;
        this.isLoading = this.loading = loading;
        this.isPlaying = this.playing = playing;
        this.showRecommendations = showRecommendations;
        this.progressMs = this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.isRefreshing = isRefreshing;
        this.liked = liked;
        this.likeCount = likeCount;
        this.favorited = favorited;
        this.favoriteCount = favoriteCount;
        this.recommendations = recommendations;
        this.comments = comments;
        this.commentCount = commentCount;
    }

    /**
     * The defaults: no course, nothing selected, empty lists, loading. Arguments whose bit is
     * clear in mask replace them: courseId 0, title to coverUrl 1-5, selectedIndex 8, lessons 9,
     * errorMessage 10, loading 11, playing 12, likeCount 18, favoriteCount 20, commentCount 27.
     */
    public CourseUiState(Long courseId, String title, String subtitle, String summary, String introduction,
            String coverUrl, int selectedIndex, Object lessons, String errorMessage, boolean loading,
            boolean playing, int likeCount, int favoriteCount, int commentCount, int mask) {
        this(given(mask, 0) ? courseId : null, given(mask, 1) ? title : null, given(mask, 2) ? subtitle : null,
                given(mask, 3) ? summary : null, given(mask, 4) ? introduction : null,
                given(mask, 5) ? coverUrl : null, null, null, given(mask, 8) ? selectedIndex : 0,
                given(mask, 9) ? (List) lessons : EmptyLists.EMPTY, given(mask, 10) ? errorMessage : null,
                given(mask, 11) ? loading : true, given(mask, 12) && playing, false, 0L, 0L, false, false,
                given(mask, 18) ? likeCount : 0, false, given(mask, 20) ? favoriteCount : 0, EmptyLists.EMPTY,
                EmptyLists.EMPTY, given(mask, 27) ? commentCount : 0);
    }

    /**
     * A copy with the arguments whose bit is clear in mask: videoId 7, selectedIndex 8, lessons 9,
     * errorMessage 10, playing 12, showRecommendations 13, positionMs 14, durationMs 15,
     * isRefreshing 16, liked 17, likeCount 18, favoriteCount 20, commentCount 27, collectionTitle 6,
     * favorited 19, loading 11, comments 26.
     */
    public static CourseUiState copy(CourseUiState s, Long videoId, int selectedIndex, List lessons,
            Object errorMessage, boolean playing, boolean showRecommendations, long positionMs, long durationMs,
            boolean isRefreshing, boolean liked, int likeCount, int favoriteCount, int commentCount,
            Object collectionTitle, boolean favorited, boolean loading, boolean unused1, boolean unused2,
            List comments, int mask) {
        return new CourseUiState(s.courseId, s.title, s.subtitle, s.summary, s.introduction, s.coverUrl,
                given(mask, 6) ? (String) collectionTitle : s.collectionTitle,
                given(mask, 7) ? videoId : s.videoId,
                given(mask, 8) ? selectedIndex : s.selectedIndex,
                given(mask, 9) ? lessons : s.lessons,
                given(mask, 10) ? (String) errorMessage : s.errorMessage,
                given(mask, 11) ? loading : s.loading,
                given(mask, 12) ? playing : s.playing,
                given(mask, 13) ? showRecommendations : s.showRecommendations,
                given(mask, 14) ? positionMs : s.positionMs,
                given(mask, 15) ? durationMs : s.durationMs,
                given(mask, 16) ? isRefreshing : s.isRefreshing,
                given(mask, 17) ? liked : s.liked,
                given(mask, 18) ? likeCount : s.likeCount,
                given(mask, 19) ? favorited : s.favorited,
                given(mask, 20) ? favoriteCount : s.favoriteCount,
                s.recommendations,
                given(mask, 26) ? comments : s.comments,
                given(mask, 27) ? commentCount : s.commentCount);
    }

    private static boolean given(int mask, int bit) {
        return (mask & (1 << bit)) == 0;
    }

    /** The selected lesson, or null when the index is outside the list. */
    public final FetchRequest selectedItem() {
        return (FetchRequest) ListUtils.getOrNull(lessons, selectedIndex);
    }

    public final FetchRequest currentItem() {
        return selectedItem();
    }

    public final FetchRequest currentEpisode() {
        return selectedItem();
    }
}
