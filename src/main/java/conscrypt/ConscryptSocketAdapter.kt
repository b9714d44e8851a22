/*
 * Chooses and builds OkHttp socket adapters for SSL sockets whose class lies in a given package,
 * and provides level-gated log helpers. matchesSocket checks the class-name prefix. create climbs
 * the superclass chain to the class named OpenSSLSocketImpl and wraps it in an
 * AndroidSocketAdapter. The log helpers share the companion's loggingEnabled and logLevel
 * switches, and each one only builds the formatted string.
 */
package conscrypt

import android.util.Log
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket

/**
 * Matches sockets whose class lives in the given package and also formats tagged log messages.
 */
class ConscryptSocketAdapter @JvmOverloads constructor(
  val packagePrefix: String = "com.google.android.gms.org.conscrypt"
) : DeferredSocketAdapter.Factory {

  /**
   * The trailing dot stops packages that merely begin with the same text, such as "...conscryptx",
   * from matching.
   */
  override fun matchesSocket(socket: SSLSocket): Boolean =
    socket.javaClass.name.startsWith("$packagePrefix.")

  override fun create(socket: SSLSocket): SocketAdapter {
    // Walk up the class hierarchy until the OpenSSLSocketImpl class is found.
    var socketImpl: Class<*> = socket.javaClass

    while (socketImpl.simpleName != "OpenSSLSocketImpl") {
      // Reaching Object, whose superclass is null, ends the walk with an AssertionError.
      socketImpl = socketImpl.getSuperclass()
        ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${socket.javaClass}")
    }

    return AndroidSocketAdapter(socketImpl as Class<in SSLSocket>)
  }

  companion object {
    @JvmField
    var loggingEnabled: Boolean = false
    @JvmField
    var logLevel: Int = Log.ERROR

    @JvmStatic
    fun isLoggable(level: Int) = loggingEnabled && logLevel <= level
  }

  fun logInfo(message: String) {
    if (isLoggable(Log.INFO)) {
      formatMessage(message)
    }
  }

  fun logDebug(message: String) {
    if (isLoggable(Log.DEBUG)) {
      formatMessage(message)
    }
  }

  fun logDebugFormat(message: String, vararg format: Any?) {
    if (isLoggable(Log.DEBUG)) {
      formatMessage(message.format(*format))
    }
  }

  fun logError(message: String) {
    if (isLoggable(Log.ERROR)) {
      formatMessage(message)
    }
  }

  fun logErrorFormat(message: String, vararg format: Any?) {
    if (isLoggable(Log.ERROR)) {
      formatMessage(message.format(*format))
    }
  }

  fun logErrorWithThrowable(message: String, throwable: Throwable) {
    if (isLoggable(Log.ERROR)) {
      formatMessage(message)
    }
  }

  /**
   * Produces text like "com.google.android.gms.org.conscrypt [main] - handshake".
   */
  fun formatMessage(message: String): String = ("%s [%s] - %s").format(
    packagePrefix,
    Thread.currentThread().name,
    message
  )

  fun newUnsupported(): Nothing = throw UnsupportedOperationException(packagePrefix)
}
