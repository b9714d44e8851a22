package notification

import android.app.Notification
import androidx.core.app.NotificationCompat
import app.GlobalContext
import com.zalvifen.focus.R

/** Builds the app's notification on the channel named after the package. */
class NotificationFactory {
    fun build(silent: Boolean): Notification {
        val context = GlobalContext.application
        return NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(R.drawable.ic_file_pdf)
            .setContentTitle(context.getString(R.string.app_name))
            .setSilent(silent)
            .build()
    }
}
