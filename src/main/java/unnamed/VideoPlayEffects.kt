package unnamed

// The video page's one-shot messages (VideoPlayCollector kind 1 shows each as a toast).
object CommentSuccessEffect : VideoPlayEffect
object LikeSyncFailedEffect : VideoPlayEffect
object FavoriteSyncFailedEffect : VideoPlayEffect
object QuickCommentLoadFailedEffect : VideoPlayEffect
object CommentSyncFailedEffect : VideoPlayEffect
