package unnamed

/** An event as the tracker stores it: its name and its parameters as JSON. */
class TrackerEvent2(
    @JvmField val eventName: String,
    @JvmField val parametersJson: String?,
)
