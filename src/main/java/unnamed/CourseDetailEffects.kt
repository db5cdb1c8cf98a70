package unnamed

/** A one-off effect of the course page (CourseDetailCollector kind 1 shows each as a toast). */
interface CourseDetailEffect

object CommentPosted : CourseDetailEffect
object LikeSyncFailed : CourseDetailEffect
object FavoriteSyncFailed : CourseDetailEffect
object CommentSyncFailed : CourseDetailEffect

/** Base of the course page's list-dialog effect; it adds no members. */
abstract class ShowListDialog : CourseDetailEffect
