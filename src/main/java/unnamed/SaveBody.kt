package unnamed

/** Body of a device's settings update: its name and picture. */
data class SaveBody(val deviceName: String?, val photoUrl: String?)
