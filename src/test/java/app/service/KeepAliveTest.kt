/*
 * Checks the keep-alive start path end to end. ForegroundNotifier.instance is filled with a
 * notification, its channel id and a channel manager, and then asked to start AliveService. The
 * test then starts that service itself and checks three things: the service's foreground
 * notification is the very object put on the notifier, a channel named after the package exists
 * with default importance, and job 100 is pending. Destroying a service instance then clears the
 * notifier's started and alive flags.
 */
package app.service

import android.app.NotificationManager
import android.content.Context
import android.app.job.JobScheduler
import app.GlobalContext
import com.zalvifen.focus.sdk.alive.AliveService
import notification.NotificationFactory
import notify.NotificationManagerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    @Test
    fun startingTheServicePostsItsForegroundNotification() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        // The notifier is a shared singleton, so these fields are set before startAliveService and
        // the service later shows this same notification object.
        val notifier = ForegroundNotifier.instance
        val notification = NotificationFactory().build(false)
        notifier.notification = notification
        notifier.channelId = notification.channelId
        notifier.channelManager = NotificationManagerWrapper(app)

        notifier.startAliveService()
        // Robolectric only records the start intent and runs no service, so the test builds the
        // service from that intent and calls startCommand itself.
        val intent = shadowOf(app).nextStartedService
        assertEquals(AliveService::class.java.name, intent.component!!.className)
        assertTrue(notifier.started)
        assertTrue(notifier.alive)

        val service = Robolectric.buildService(AliveService::class.java, intent).create().startCommand(0, 1).get()
        assertSame(notification, shadowOf(service).lastForegroundNotification)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel(app.packageName).importance)
        // onStartCommand also starts the keep-alive job
        assertNotNull((app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(100))

        // A fresh instance is created and destroyed; the flags still drop to false, so they live
        // on the shared notifier and not on one service object.
        Robolectric.buildService(AliveService::class.java, intent).create().destroy()
        assertTrue(!notifier.started && !notifier.alive)
    }
}
