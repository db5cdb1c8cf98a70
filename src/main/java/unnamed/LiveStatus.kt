package unnamed

/**
 * State of a live room: on air, or announced and not yet started.
 */
enum class LiveStatus {
    LIVING,
    PENDING,
}
