package unnamed

/** The reward video task's button: all views done, waiting for the cooldown, or claimable. */
enum class VideoTaskState { DONE, COOLDOWN, CLAIM }
