package app.context

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts a service in the foreground where the platform asks for it. */
object ForegroundStarter {
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
