package unnamed

/**
 * One holder for several callers; kind tells which one built it. As an item binding (kinds 21 and
 * the list rows) primary is the row's root view and secondary its second view; the SVG renderer
 * (kind 29) keeps its viewport size in secondary, a web request keeps its RequestHolder there; a
 * home banner page (kind 22) keeps its image in primary and its root frame in secondary.
 */
class MultiRoleHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) {
    constructor(kind: Int) : this(kind, null, null)

    /** As the analytics device environment (DispatchFunction3 kind 4): the app context and the device id. */
    @JvmField var context: Any? = null
    var deviceId: String? = null
}
