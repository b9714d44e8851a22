package app.channel

/** kotlinx.coroutines' private channel marker symbols, read from BufferedChannelKt. */
object ChannelSymbols {
    @JvmField
    val NO_RECEIVE_RESULT: Any? = Class.forName("kotlinx.coroutines.channels.BufferedChannelKt")
        .getDeclaredField("NO_RECEIVE_RESULT").apply { isAccessible = true }.get(null)
}
