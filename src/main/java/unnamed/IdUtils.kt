package unnamed

/** Device id checks. */
object IdUtils {

    /** A valid id is non-empty and not made only of zeros and dashes (an unset id). */
    @JvmStatic
    fun isValidId(id: String?): Boolean = !id.isNullOrEmpty() && id.any { it != '0' && it != '-' }
}
