package unnamed

/** Defaults of the analytics event store: its clock reads the wall-clock time in milliseconds. */
object StoreDefaults {
    @JvmField
    val clock: () -> Long = System::currentTimeMillis
}
