package strings

/** Static faces of kotlin.text (isBlank, trim, startsWith). */
object StringUtils {

    /** kotlin.text.isBlank. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** kotlin.text.trim. */
    @JvmStatic
    fun trimBlanks(text: CharSequence): CharSequence = text.trim()

    /** kotlin.text.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
