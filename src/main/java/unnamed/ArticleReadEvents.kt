package unnamed

// The article page's one-shot messages (ArticleDetailObserver kind 1 shows each as a toast).
object VideoCommentSuccess : ReadEvent
object ArticleLikeSuccess : ReadEvent
object ArticleUnlikeSuccess : ReadEvent
object ArticleFavoriteSuccess : ReadEvent
object ArticleUnfavoriteSuccess : ReadEvent
object VideoLikeSyncFailed : ReadEvent
object VideoFavoriteSyncFailed : ReadEvent
object QuickCommentLoadFailed : ReadEvent
object VideoCommentSyncFailed : ReadEvent
object ArticleCollectionLoadFailed : ReadEvent
object ArticleFirstReached : ReadEvent
object ArticleLastReached : ReadEvent

/** A failed article load. */
class ArticleLoadFailedEvent : ReadEvent
