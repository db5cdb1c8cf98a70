package unnamed

/** Maps an envelope's data for the flow that built it; kind 20: the mobile-change verify step's bound flag. */
class EventMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = when (kind) {
        20 -> data == true
        else -> data
    }
}
