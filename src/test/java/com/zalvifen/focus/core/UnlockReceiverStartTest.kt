package com.zalvifen.focus.core

import android.content.Intent
import android.os.Looper
import app.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import state.AppState

/**
 * The start registers the unlock receiver (AllDocumentFocus.kt:231) before its stop at :355; its hidden action is "".
 * The receiver runs the unlock hook (run alone it then stops at the hidden preference key, AnalyticsInitializer.kt:41).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UnlockReceiverStartTest {
    @Test
    fun theStartJoinsTheUnlockReceiverToItsBroadcast() {
        runCatching { RuntimeEnvironment.getApplication() }
        val app = GlobalContext.application
        var unlocked = 0
        AppState.onUnlock = { unlocked++ }
        app.sendBroadcast(Intent(""))
        // the receiver, and tasks other tests left queued, may stop at hidden strings: idle past each stop
        repeat(5) { runCatching { shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(1, unlocked)
        AppState.onUnlock = null
    }
}
