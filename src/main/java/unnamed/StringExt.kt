package unnamed

/** kotlin.text functions as the Java callers and the converted Kotlin code call them. */
object StringExt {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun firstCharOrNull(text: CharSequence): Char? = text.firstOrNull()

    /** The part after the last [delimiter], or [missing] when there is none. */
    @JvmStatic
    fun substringAfterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    /** Index of the first [char] from the start; [defaults] marks the start and case arguments as left at their defaults. */
    @JvmStatic
    fun indexOfDefault(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.indexOf(char, if (defaults and 2 != 0) 0 else startIndex)

    /** [text] padded with leading zeros to [length]. */
    @JvmStatic
    fun padStart(length: Int, text: String): String = text.padStart(length, '0')
}
