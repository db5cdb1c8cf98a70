package unnamed

/** The pages the mine view model opens. */
enum class ProfilePage {
    PICKUP,
}
