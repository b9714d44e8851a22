/*
 * Appends a value and a trailing piece of text to a builder, and finishWith also closes the text
 * and returns the whole string.
 */
package app.work.core

/** Outlined StringBuilder appends of Kotlin's generated toString. */
object ToStringHelper {

    /** sb.append(value).append(text). */
    @JvmStatic
    fun appendField(sb: StringBuilder, value: Any?, text: String) {
        sb.append(value)
        sb.append(text)
    }

    /** sb.append(value).append(end).toString(). */
    @JvmStatic
    fun finishWith(sb: StringBuilder, value: Any?, end: Char): String {
        // For example, a builder holding Item(id= with value 7 and end ')' returns Item(id=7).
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
