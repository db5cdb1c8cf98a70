/*
 * Immutable event value that pairs an article id with its title.
 */
package unnamed;

public final class ArticleReadStartEvent implements ReadEvent {
    public final long articleId;
    public final String title;

    public ArticleReadStartEvent(long articleId, String title) {
        // getClass() throws NullPointerException for a null title, so title is never null and
        // hashCode can call it without a check.
        title.getClass();
        this.articleId = articleId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleReadStartEvent)) {
            return false;
        }
        ArticleReadStartEvent articleReadStartEvent = (ArticleReadStartEvent) obj;
        return this.articleId == articleReadStartEvent.articleId && ObjectUtils.areEqual(this.title, articleReadStartEvent.title);
    }

    @Override
    public final int hashCode() {
        // Returns 31 times the id hash plus the title hash, over the same two fields that equals
        // compares, so equal events hash equally.
        return this.title.hashCode() + (Long.hashCode(this.articleId) * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.builderOf(this.articleId, "TrackArticleReadStart(articleId=", ", title=", this.title).append(")").toString();
    }
}
