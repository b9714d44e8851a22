@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.channel

/** kotlinx.coroutines' buffered channel as the app's merged lambdas name it. */
typealias ChannelBuffer = kotlinx.coroutines.channels.BufferedChannel<Any?>
