package app.service

import android.content.Context

/** Looks up a system service by the app's number for it (9: printing). */
class ServiceProvider(private val context: Context, private val kind: Int) {
    val service: Any?
        get() = when (kind) {
            9 -> context.getSystemService(Context.PRINT_SERVICE)
            else -> null
        }
}
