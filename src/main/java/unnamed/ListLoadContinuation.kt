/*
 * Wraps one of two LocalDataSource loads so it can run later through a suspending invoke. Each
 * public constructor stores a kind tag and packs its own differing arguments into the untyped
 * first and second slots.
 */
package unnamed

internal class ListLoadContinuation private constructor(
    private val kind: Int,
    private val service: LocalDataSource,
    private val key: String,
    private val items: ArrayList<*>,
    private val first: Any?,
    private val second: Any?,
    private val options: LoadOptions,
) {
    constructor(
        service: LocalDataSource,
        key: String,
        name: String,
        items: ArrayList<*>,
        request: LoadRequest,
        options: LoadOptions,
    ) : this(0, service, key, items, name, request, options)

    constructor(
        service: LocalDataSource,
        key: String,
        items: ArrayList<*>,
        syncedItems: List<*>,
        coveredItems: List<*>,
        options: LoadOptions,
    ) : this(1, service, key, items, syncedItems, coveredItems, options)

    // Runs the load chosen by the constructor that built this instance.
    suspend operator fun invoke() {
        when (kind) {
            // Kind 0 holds the name String in first and the LoadRequest in second. The casts
            // depend on each constructor packing its arguments in that order.
            0 -> service.loadFirst(key, first as String, items, second as LoadRequest, options)
            else -> service.loadSecond(key, items, first as List<*>, second as List<*>, options)
        }
    }
}
