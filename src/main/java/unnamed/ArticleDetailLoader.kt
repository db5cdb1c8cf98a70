/*
 * Builds the detail view of one article by fetching the article, an optional extra list and the
 * comments at the same time through db, then mapping the responses into a ChapterContent. The
 * article is mandatory: a thrown error, a non-zero code or null data gives Result.failure. The
 * secondary lists fall back to empty instead. The article, extra and comment awaits rethrow
 * CancellationException, so cancelling the scope cancels load rather than producing a result.
 */
package unnamed

import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ArticleDetailLoader(
    private val required: Boolean,
    private val currentId: Long,
    private val db: MultiTypeHandler,
) {

    /** Loads the article detail and its related lists in parallel. */
    suspend fun load(scope: CoroutineScope): Result<ChapterContent> {
        // Every request starts before the first await, so they run in parallel; the extra list is
        // requested only when required is true.
        val articleDeferred = scope.async {
            db.fetchArticle(currentId)
        }
        val extraDeferred = if (required) {
            scope.async { db.fetchExtra(currentId) }
        } else null
        val commentsDeferred = scope.async {
            db.fetchComments(currentId)
        }
        val repliesDeferred: Deferred<ApiResponse<PageResult<CommentResp>>>? = null

        val articleResult = runCatching { articleDeferred.await() }.getOrElse {
            // Rethrowing stops coroutine cancellation from being reported as a load failure.
            if (it is CancellationException) throw it
            return Result.failure(IllegalStateException("文章加载失败", it))
        }
        if (articleResult.code != 0) {
            return Result.failure(IllegalStateException(articleResult.message ?: "文章加载失败"))
        }
        val d = articleResult.data ?: return Result.failure(IllegalStateException("文章内容为空"))

        // A thrown error or a non-zero code makes this list null, so it shows as empty with total
        // 0 instead of failing the whole load.
        val extraPage = extraDeferred?.let { runCatching { it.await() }.getOrElse { e -> if (e is CancellationException) throw e; null } }?.takeIf { it.code == 0 }?.data
        val commentPage = runCatching { commentsDeferred.await() }.getOrElse { if (it is CancellationException) throw it; null }?.takeIf { it.code == 0 }?.data
        val repliesPage = repliesDeferred?.let { runCatching { it.await() }.getOrNull() }?.takeIf { it.code == 0 }?.data

        // Content falls back from d.g() to d.j() and then to a placeholder paragraph, so it is
        // never blank.
        val chapterInfo = ChapterInfo(
            id = d.i() ?: currentId,
            title = d.n().orEmpty().ifBlank { "文章详情" },
            translator = d.a().orEmpty(),
            pubTime = TimeFormatUtils.formatDateTime(d.h()),
            content = d.g().orEmpty().ifBlank { d.j().orEmpty() }.ifBlank { "<p>暂无正文内容</p>" },
            picUrl = d.l().orEmpty(),
            authorHeaderImg = d.b().orEmpty(),
            introduction = d.j().orEmpty(),
            topics = d.o().orEmpty(),
            isLiked = d.s() ?: false,
            isFavorited = d.r() ?: false,
            likeCount = d.k() ?: 0,
            favoriteCount = d.c() ?: 0,
            commentCount = d.f() ?: 0,
        )

        val extraItems = (extraPage?.list ?: emptyList()).mapNotNull { TimeFormatUtils.buildHistoryItem(it) }
        val extraTotal = extraPage?.total ?: 0

        // Items that buildHistoryItem maps to null are dropped before the first two are kept.
        val commentItems = (commentPage?.list ?: emptyList()).mapNotNull { TimeFormatUtils.buildHistoryItem(it) }.take(2)

        val replyItems = (repliesPage?.list ?: emptyList()).map {
            ArticleCommentUiModel(
                it.userNickname.orEmpty().ifBlank { "用户" },
                it.avatar.orEmpty(),
                it.content.orEmpty(),
                run {
                    val ms = TimeFormatUtils.toMillis(it.createTime)
                    // A timestamp of zero or below gives an empty date. A future time is clamped
                    // to a diff of 0 and shows 刚刚.
                    val date = ms.takeIf { ts -> ts > 0L }?.let { ts ->
                        val diff = (System.currentTimeMillis() - ts).coerceAtLeast(0L)
                        // Integer division truncates: a diff of 150,000 ms shows 2分钟前 and
                        // 7,200,000 ms shows 2小时前. From one day on, the formatted date is shown,
                        // or empty text if dateFormat yields no DateFormat.
                        when {
                            diff < 60_000L -> "刚刚"
                            diff < 60 * 60_000L -> "${diff / 60_000L}分钟前"
                            diff < 24 * 60 * 60_000L -> "${diff / (60 * 60_000L)}小时前"
                            else -> (TimeFormatUtils.dateFormat.get() as? java.text.DateFormat)?.format(Date(ts)) ?: ""
                        }
                    } ?: ""
                    date
                },
                TimeFormatUtils.toMillis(it.createTime)
            )
        }.take(10)
        val replyTotal = repliesPage?.total ?: 0

        return Result.success(
            ChapterContent(
                articleDetail = d,
                chapterInfo = chapterInfo,
                extraItems = extraItems,
                extraTotal = extraTotal,
                commentItems = commentItems,
                replyItems = replyItems,
                replyTotal = replyTotal,
            )
        )
    }
}
