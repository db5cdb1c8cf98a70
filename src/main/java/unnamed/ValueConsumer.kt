package unnamed

/** Takes one value. */
interface ValueConsumer {
    fun accept(value: Any?)
}
