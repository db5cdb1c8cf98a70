/*
 * Immutable value holder for an article's video parameters: its ID, title, optional collection
 * title, autoplay flag and a list of videos. It provides field-by-field equality, a hash built
 * from every field and a readable string form.
 */
package unnamed;

/**
 * 文章视频参数集合。
 */
public final class ArticleVideoBundle {

    /**
     * 文章 ID
     * */
    public final long articleId;

    /**
     * 标题
     * */
    public final String title;

    /**
     * 合集标题，可为空。
     * */
    public final String collectionTitle;

    /**
     * 是否自动播放
     * */
    public final boolean autoPlay;

    /**
     * 视频集合
     * */
    public final java.util.ArrayList videos;

    public ArticleVideoBundle(
            long articleId,
            String title,
            String collectionTitle,
            boolean autoPlay,
            java.util.ArrayList videos
    ) {
        this.articleId = articleId;
        this.title = title;
        this.collectionTitle = collectionTitle;
        this.autoPlay = autoPlay;
        // The list is stored as given and not copied, so later changes the caller makes to it show
        // through this bundle and through its equality and hash.
        this.videos = videos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleVideoBundle)) {
            return false;
        }
        ArticleVideoBundle that = (ArticleVideoBundle) other;
        // Compares all five fields. Title and videos are called directly, so they must be non-null
        // here. The collection title goes through a null-tolerant comparison because it may be
        // null.
        return articleId == that.articleId
                && title.equals(that.title)
                && ObjectUtils.areEqual(collectionTitle, that.collectionTitle)
                && autoPlay == that.autoPlay
                && videos.equals(that.videos);
    }

    @Override
    public int hashCode() {
        // Builds the hash in field order. It starts from the article ID hash times 31, folds in
        // the title and then the collection title (0 when null), mixes in the autoplay flag and
        // finally adds the videos list hash.
        int hashCode = TextUtils2.hashMix(Long.hashCode(articleId) * 31, 31, title);
        String str = collectionTitle;
        int hashCode2 = HashOutlines.hashBoolean((hashCode
                + (str == null ? 0 : str.hashCode())) * 31, 31, autoPlay);
        return videos.hashCode() + hashCode2;
    }

    @Override
    public String toString() {
        long j = articleId;
        String str = "ArticleVideoBundle(articleId=" + j
                + ", title=" + title +
                ", collectionTitle=" + collectionTitle +
                ", autoPlay=" + autoPlay +
                ", videos=" + videos +
                ")";
        return str;
    }
}
