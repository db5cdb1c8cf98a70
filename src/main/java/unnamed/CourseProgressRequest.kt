package unnamed

/** The body of course-video-his/progress: the lesson's course and the position reached, in seconds. */
class CourseProgressRequest(
    @wn2("courseId") @JvmField val courseId: Long,
    @wn2("progressPositionSecond") @JvmField val progressPositionSecond: Long,
)
