package unnamed

/** A service client of the OAID pipeline, told apart by [kind]. */
class SafeAutoCompleteTextView(@JvmField val kind: Int)
