package app.work.core

/** Outlined StringBuilder appends of Kotlin's generated toString. */
object StringBuilders {

    /** sb.append(value).append(text). */
    @JvmStatic
    fun appendInt(sb: StringBuilder, value: Int, text: String) {
        sb.append(value)
        sb.append(text)
    }
}
