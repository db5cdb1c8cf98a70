/*
 * Works as a tagged union: contentType tells which one of article, course, video, collection or
 * recommend to read. A reader that trusts the tag must still null-check that part. Every field is
 * nullable, so a value missing from the answer stays null.
 */
package unnamed

/**
 * One entry of a home feed tab page (HomeFeedMediator): contentType 1 article, 2 course, 3 video,
 * 4 collection, 5 recommend slot (FeedTabRecommendSlotResp); the part of its type is filled, the others are null.
 */
class HomeFeedContentResp(
    val id: Long?,
    val contentType: Int?,
    val article: Article?,
    val course: Course?,
    val video: Video?,
    val collection: Collection?,
    val recommend: FeedTabRecommendSlotResp?
) {
    /**
     * Each card type carries coverWidth and coverHeight beside coverUrl; either may be null, so a
     * reader that derives an aspect ratio from them must handle null or zero.
     */
    class Article(
        val id: Long?,
        val title: String?,
        val summary: String?,
        val description: String?,
        val categoryName: String?,
        val coverUrl: String?,
        val coverWidth: Int?,
        val coverHeight: Int?,
        val readCount: Int?
    )

    class Course(
        val id: Long?,
        val title: String?,
        val summary: String?,
        val description: String?,
        val coverUrl: String?,
        val coverWidth: Int?,
        val coverHeight: Int?,
        val lessonCount: Int?,
        val studyCount: Long?
    )

    /**
     * durationSeconds counts seconds, so 125 shows as 2:05 in minutes and seconds.
     */
    class Video(
        val id: Long?,
        val title: String?,
        val summary: String?,
        val categoryName: String?,
        val coverUrl: String?,
        val coverWidth: Int?,
        val coverHeight: Int?,
        val durationSeconds: Long?,
        val playCount: Int?
    )

    class Collection(
        val id: Long?,
        val title: String?,
        val description: String?,
        val coverUrl: String?,
        val coverWidth: Int?,
        val coverHeight: Int?
    )
}
