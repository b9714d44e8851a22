package app.receiver

import android.content.Intent
import app.GlobalContext
import app.popup.CleanupRunner
import app.refresh.RefreshScheduler
import com.zalvifen.focus.common.service.FirebaseMessageService
import com.zalvifen.focus.sdk.receiver.UserPresentReceiver
import android.os.Looper
import androidx.room.Room
import app.data.ParcelableRecord
import app.filelist.TooltipCallback
import app.filemeta.DatabaseHolder
import com.zalvifen.focus.db.FileMetaRoom
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.event.room.EventDatabase
import core.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.AppState

/** The broadcast actions are hidden (c_2.I("") == ""): the platform's own actions stop at the first check. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication().also { GlobalContext.application = it }

    init { // the document store and its database, as the start sets them after its stop (the refresh job reads them)
        AllDocumentFocus.viewModel = TooltipCallback()
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(app, FileMetaRoom::class.java).allowMainThreadQueries().build()
    }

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

    /** The push is logged as an event under the hidden topic name (AppGlobals.topic == ""), in the events table. */
    @Test
    fun aPushIntentIsLoggedOnlyUnderTheHiddenAction() {
        val db = EventDatabase.lazyInstance.value as EventDatabase
        fun logged(): Int = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM events WHERE name = ?", arrayOf(AppGlobals.topic))
            .use { it.moveToFirst(); it.getInt(0) }
        val before = logged()
        val service = Robolectric.buildService(FirebaseMessageService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")) // FirebaseMessageService.kt:12
        service.handleIntent(Intent(""))
        for (i in 0 until 100) if (logged() == before) Thread.sleep(20)
        Thread.sleep(100)
        assertEquals(before + 1, logged())
    }

    /** The refresh job reads the documents again (their query is hidden, so none is added) and publishes the lists. */
    @Test
    fun theRefreshJobPublishesTheDocumentListsAgain() {
        val store = AllDocumentFocus.viewModel
        store.tabFiles0.add(ParcelableRecord(1, "a.pdf", "/sdcard/a.pdf", 1, 1, "application/pdf"))
        ActionReceiver().onReceive(app, Intent(""))
        for (i in 0 until 100) if (store.tabFlow0.replayCache.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("/sdcard/a.pdf"), store.tabFlow0.replayCache.single().map { it.path })
    }
}
