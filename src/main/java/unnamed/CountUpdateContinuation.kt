/*
 * Sends one of eight labelled repository requests for a single item id, choosing it by an integer
 * case. The scope's repository is cast to ContentRepository. Each branch passes a label string
 * together with a lambda that makes the matching API call.
 */
package unnamed

/**
 * Sends the content request selected by [caseId] for the item [itemId]
 * through the repository held by [scope].
 */
suspend fun updateCount(caseId: Int, itemId: Long, scope: ContentViewModel): Any? {
    // The `as` cast throws ClassCastException if the scope holds any other repository type, before
    // any request is made.
    val repository = scope.repository as ContentRepository
    return when (caseId) {
        0 -> repository.request("article_add_browse_count") {
            repository.api.addArticleBrowseCount(itemId)
        }
        1 -> repository.request("course_add_view_count") {
            repository.api.addCourseViewCount(itemId)
        }
        2 -> repository.request("video_add_browse_count") {
            repository.api.addVideoBrowseCount(itemId)
        }
        3 -> repository.request("article_detail") {
            repository.api.getArticleDetail(itemId)
        }
        4 -> repository.request("video_collection_page") {
            repository.api.getVideoCollectionPage(itemId)
        }
        5 -> repository.request("course_detail") {
            repository.api.getCourseDetail(itemId)
        }
        6 -> repository.request("course_recommend_page") {
            repository.api.getCourseRecommendPage(itemId)
        }
        else -> repository.request("video_detail") {
            // Only 0 through 6 have their own branch, so any other caseId, such as 7 or -1,
            // requests video detail.
            repository.api.getVideoDetail(itemId)
        }
    }
}
