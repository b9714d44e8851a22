/*
 * Wraps the notification system service for a context. isReady is read once at construction, so it
 * does not follow later changes to the notification setting. getChannel returns null below Android
 * O, where channels do not exist.
 */
package app.compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/** The app's notification manager: whether notifications are on, and its channels. */
class ChannelManager(context: Context) {
    val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val isReady: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun getChannel(id: String): NotificationChannel? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.getNotificationChannel(id) else null
}
