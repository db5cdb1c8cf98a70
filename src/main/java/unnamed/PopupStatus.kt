package unnamed

/**
 * Why a popup request ended without showing one.
 */
enum class PopupStatus {
    FAILURE,
    NO_DATA,
    NOT_LOGGED_IN,
    NO_TENANT,
    THROTTLED,
}
