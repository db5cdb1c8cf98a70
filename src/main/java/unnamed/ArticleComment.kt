package unnamed

/** One comment of an article as the backend sends it. */
data class ArticleComment(
    @JvmField val userNickname: String? = null,
    @JvmField val avatar: String? = null,
    @JvmField val content: String? = null,
    @JvmField val createTime: Long? = null,
)
