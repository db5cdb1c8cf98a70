package unnamed

/**
 * Orders scale report entries (a row paired with its deviation from the normal band) so that the
 * largest deviation comes first.
 */
class EntryComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((b as Pair2).second as Double).compareTo((a as Pair2).second as Double)
}
