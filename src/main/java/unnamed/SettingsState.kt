package unnamed

/** The settings page's version-check answer: an update to offer (UpdateAvailable), the latest version, or a failed check. */
interface SettingsState

/** The installed version is the latest. */
object LatestVersion : SettingsState

/** The version check failed. */
object CheckFailed : SettingsState
