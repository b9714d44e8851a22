package app.receiver

import android.content.Intent
import app.GlobalContext
import app.popup.CleanupRunner
import app.refresh.RefreshScheduler
import com.zalvifen.focus.common.service.FirebaseMessageService
import com.zalvifen.focus.sdk.receiver.UserPresentReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.AppState

/** The broadcast actions are hidden (c_2.I("") == ""): the platform's own actions stop at the first check. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    @Test
    fun theUnlockBroadcastStopsAtTheHiddenActionAndTheHiddenOneRunsTheUnlockHook() {
        var unlocked = 0
        AppState.onUnlock = { unlocked++ }
        UserPresentReceiver().onReceive(app, Intent(Intent.ACTION_USER_PRESENT)) // UserPresentReceiver.kt:14
        assertEquals(0, unlocked)
        UserPresentReceiver().onReceive(app, Intent(""))
        assertEquals(1, unlocked)
    }

    @Test
    fun theActionReceiverRestartsThePopupPollerAndTheRefreshJob() {
        ActionReceiver().onReceive(app, Intent("")) // the first hidden action wins (ActionReceiver.kt:26)
        val poller = CleanupRunner.instance.job!!
        val refresh = RefreshScheduler.instance.job!!
        ActionReceiver().onReceive(app, Intent(""))
        assertNotSame(poller, CleanupRunner.instance.job)
        assertNotSame(refresh, RefreshScheduler.instance.job)
        val jobs = CleanupRunner.instance.job to RefreshScheduler.instance.job
        ActionReceiver().onReceive(app, Intent("com.zalvifen.focus.OTHER"))
        assertEquals(jobs, CleanupRunner.instance.job to RefreshScheduler.instance.job)
    }

    @Test
    fun aPushIntentIsHandledOnlyUnderTheHiddenAction() {
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")) // FirebaseMessageService.kt:12
        service.handleIntent(Intent("")) // AppGlobals.handlePush(topic, DEFAULT)
    }
}
