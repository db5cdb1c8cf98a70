package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The load a content page starts, chosen by kind: 0 loads the course [first] for a
 * CourseViewModel, the first lesson starting at [second] ms (its saved progress when 0); 1 loads
 * the video collection [first] for a VideoCollectionViewModel; 2 loads the course that follows the
 * course [first] (the first other course of its recommendations).
 */
class ContentLoader(
    private val viewModel: Any,
    private val first: Long,
    private val second: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            // The collection [first], at the video [second] (its first video when that is not in it).
            val model = viewModel as VideoCollectionViewModel
            val videos = model.repository.loadCollectionItems(first).getOrNull()
            val current = videos?.firstOrNull { it.videoId == second } ?: videos?.firstOrNull()
            if (current == null || !model.loadCollection(current, first)) {
                model.uiState.value = VideoPlayUiState(entryMode = "collection", collectionId = first, errorMessage = "合集加载失败")
            }
            return
        }
        if (kind == 2) {
            val api = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi
            val page = try {
                api.fetchCourseRecommendPage(mapOf("courseId" to first.toString(), "pageNo" to "1", "pageSize" to "10"))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // Without another course nothing more loads.
            val next = page?.data?.list.orEmpty().firstNotNullOfOrNull { it.id?.takeIf { id -> id != first } } ?: return
            (viewModel as CourseViewModel).loadCourse(next, 0L)
            return
        }
        if (kind != 0) return
        val model = viewModel as CourseViewModel
        val api = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi
        val response = try {
            api.getCourse(first)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val detail = response?.data
        if (response?.code != 0 || detail == null) {
            // Only the course id, the error and loading (false) are given; the rest keep their defaults.
            model.state.value = CourseUiState(first, null, null, null, null, null, 0, null,
                response?.message ?: "课程加载失败", false, false, 0, 0, 0, 0x0FFFF3FE)
            return
        }
        // The backend lists the lessons in videoList or courseVideos; durations and progress in seconds.
        val videos = (detail.videoList ?: detail.courseVideos ?: emptyList<Any>()).filterIsInstance<CourseVideoResp>()
        val lessons = videos.mapIndexed { index, video ->
            FetchRequest(
                video.id ?: 0L, video.title ?: video.videoName, video.videoUrl, video.videoUrl,
                (video.progress ?: 0L) * 1000L, (video.duration ?: 0L) * 1000L, index,
            )
        }
        val lesson = lessons.firstOrNull()
        val positionMs = if (second > 0L) second else lesson?.progressMs ?: 0L
        model.state.value = CourseUiState(
            first, detail.name, detail.creatorName, detail.remark, detail.remark, detail.cover, detail.name,
            lesson?.id, 0, lessons, null, false, false, false, positionMs, lesson?.durationMs ?: 0L, false,
            detail.isLiked ?: false, detail.likeCount ?: 0, detail.isFavorited ?: false, detail.collectCount ?: 0,
            emptyList<Any>(), emptyList<Any>(), detail.commentCount ?: 0,
        )
    }
}
