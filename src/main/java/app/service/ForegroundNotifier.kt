/*
 * Starts the app's keep-alive service in the foreground and records whether it is running with
 * usable notifications. startAliveService asks the application to start AliveService as a
 * foreground service, then sets started and alive. startForeground runs inside a service: it
 * creates the channel named by channelId when channelManager lacks it, then promotes the service
 * using notification and the id in startForeground. channelId, channelManager and notification
 * must be set before these calls for them to take effect. Both methods catch every Throwable and
 * only print it, so on failure started and alive keep their earlier values.
 */
package app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.compat.ChannelManager
import app.compat.NotificationRegistrar
import app.context.ForegroundStarter
import app.runtime.AppState
import com.zalvifen.focus.sdk.alive.AliveService
import com.bumptech.glide.c_2

class ForegroundNotifier {
    fun startAliveService() {
        try {
            AppState.application.run {
                ForegroundStarter.startForegroundService(this, Intent(this, AliveService::class.java))
            }

            // Set only after the start call returns without throwing.
            started = true
            // Alive only while notifications are enabled and the channel, if any, is not blocked.
            alive =
                channelManager?.isReady == true && channelId?.let { channelManager?.getChannel(it)?.importance == NotificationManager.IMPORTANCE_NONE } != true
        } catch (e: Throwable) {
            e.printStackTrace()
            c_2.I("")
            c_2.I("")
            e.message
        }
    }

    /**
     * Notification id passed to Service.startForeground; it defaults to 1.
     */
    var startForeground = 1
    @JvmField var alive: Boolean = false
    var notification: Notification? = null
    @JvmField var started: Boolean = false
    var channelId: String? = null
    var channelManager: ChannelManager? = null


    fun startForeground(service: Service) {
        try {
            channelId?.run {
                // A channel is created only when none exists under this id. On API levels below O
                // nothing is created, because notification channels were introduced in Android O.
                if (channelManager?.getChannel(this) == null) {
                    val ringtoneUri: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
                    val audioAttributes: AudioAttributes =
                        Notification.AUDIO_ATTRIBUTES_DEFAULT

                    channelManager?.let { manager ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The id string also serves as the channel's visible name.
                            NotificationChannel(
                                this,
                                this,
                                NotificationManager.IMPORTANCE_DEFAULT
                            ).apply {
                                description = null
                                group = null
                                setShowBadge(true)
                                // Sound, lights and vibration are all turned off, so notices on
                                // this channel are silent.
                                setSound(
                                    null,
                                    null
                                )
                                enableLights(false)
                                lightColor = 0
                                vibrationPattern = null
                                enableVibration(false)
                                NotificationRegistrar.createNotificationChannel(manager.manager, this)
                            }
                        }
                    }
                }
            }
            // Runs even when channelId is null or channel creation is skipped.
            service.startForeground(startForeground, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
            c_2.I("")
            c_2.I("")
            e.message
        }
    }

    companion object {
        @JvmField val instance: ForegroundNotifier = ForegroundNotifierHolder.instance
    }
}
