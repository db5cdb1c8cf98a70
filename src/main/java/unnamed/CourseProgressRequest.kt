package unnamed

/** The body of course-video-his/progress: the lesson's course and the position reached, in seconds. */
class CourseProgressRequest(
    @JsonProperty("courseId") @JvmField val courseId: Long,
    @JsonProperty("progressPositionSecond") @JvmField val progressPositionSecond: Long,
)
