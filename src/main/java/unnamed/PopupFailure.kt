package unnamed

/**
 * How showing a scheduled popup failed.
 */
enum class PopupFailure {
    SHOW_FAILED,
}
