package com.zalvifen.focus.core

import android.content.Intent
import app.GlobalContext
import app.docs.SettingValue
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import com.zalvifen.focus.ui.main.MainPageAct
import java.util.concurrent.TimeUnit
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import settings.dataStore
import testing.PlainApplication

/** The start: the manifest's Application, and the splash's routing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /**
     * onCreate runs up to the device id: every preference key is a hidden string (""), so all share one key, and the
     * String read at AllDocumentFocus.kt:355 finds the Boolean an earlier preference wrote there. (With the keys
     * there, the next hidden string is the digest name at :364, then the tracker's hidden SQL at :411.)
     */
    @Test
    fun applicationFromManifestStopsAtHiddenPreferenceKey() {
        val stop = runCatching { RuntimeEnvironment.getApplication() }.exceptionOrNull()
        val cause = generateSequence(stop) { it.cause }.first { it is ClassCastException }
        assertTrue(cause.stackTrace.any { it.className == AllDocumentFocus::class.java.name && it.lineNumber == 355 })
    }

    /**
     * The start observes the process's lifecycle (AllDocumentFocus.kt:153); when the app comes to the front, the daily
     * check runs (ProviderLambda.DAILY_CHECK: the config fetch, then the refresh hook). Android creates the manifest's
     * startup provider, which attaches that lifecycle; Robolectric does not, so the test does.
     */
    @Test
    fun comingToTheFrontRunsTheDailyCheck() {
        var refreshed = false
        runtime.AppContext.refreshCallback = { refreshed = true }
        runCatching { RuntimeEnvironment.getApplication() }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        Robolectric.buildActivity(com.zalvifen.focus.ui.app.feedback.FeedbackPageAct::class.java).setup()
        assertTrue(refreshed)
    }

    /**
     * The splash as the launcher starts it: consent, the progress to 100 %, then the next screen. The permission it
     * asks for is granted: its name is hidden (""), and the request at AppSplashPageAct.kt:246 stops on the empty name.
     * The preferences store outlives the test (its delegate keeps the first one made), so the test starts and leaves it empty.
     */
    private fun splashFromLauncher(laterRun: Boolean): String? {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        SettingValue.dataStore = app.dataStore
        runBlocking { app.dataStore.edit { it.clear() } }
        if (laterRun) SettingValue(c_2.I(""), true).update(false) // as the home clears the first-run flag, MainViewModel.kt:61-62
        shadowOf(app).grantPermissions(c_2.I(""))
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, AppSplashPageAct::class.java)
        Robolectric.buildActivity(AppSplashPageAct::class.java, launcher).setup()
        repeat(10) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        runBlocking { app.dataStore.edit { it.clear() } }
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /** First run (the language not chosen yet): the splash goes to the language page. */
    @Test
    @Config(application = PlainApplication::class)
    fun splashOnFirstRunRoutesToLanguagePage() {
        assertEquals(LanguagePageAct::class.java.name, splashFromLauncher(laterRun = false))
    }

    /** A later run (the home has cleared the first-run flag): the splash goes to the home. */
    @Test
    @Config(application = PlainApplication::class)
    fun splashOnLaterRunRoutesToHome() {
        assertEquals(MainPageAct::class.java.name, splashFromLauncher(laterRun = true))
    }
}
