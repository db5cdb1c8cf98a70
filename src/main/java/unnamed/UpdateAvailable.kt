package unnamed

/** The version check's answer when a newer version is offered: the update to show. */
class UpdateAvailable(@JvmField val update: UpdateInfo) : SettingsState
