package app.work.core

/** StringBuilder steps shared by toString methods. */
object StringBuilders {
    fun appendInt(sb: StringBuilder, value: Int, suffix: String) {
        sb.append(value)
        sb.append(suffix)
    }
}
