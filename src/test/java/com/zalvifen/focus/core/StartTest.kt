package com.zalvifen.focus.core

import app.GlobalContext
import app.docs.SettingValue
import com.zalvifen.focus.ui.app.splash.AppSplashPageAct
import com.zalvifen.focus.ui.app.language.LanguagePageAct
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
import settings.dataStore
import testing.PlainApplication

/** The start: the manifest's Application, and the splash's routing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /**
     * onCreate runs up to the device id: every preference key is a hidden string (""), so all share one key, and the
     * String read at AllDocumentFocus.kt:351 finds the Boolean an earlier preference wrote there. (With the keys
     * there, the next hidden string is the digest name at :360, then the tracker's hidden SQL at :407.)
     */
    @Test
    fun applicationFromManifestStopsAtHiddenPreferenceKey() {
        val stop = runCatching { RuntimeEnvironment.getApplication() }.exceptionOrNull()
        val cause = generateSequence(stop) { it.cause }.first { it is ClassCastException }
        assertTrue(cause.stackTrace.any { it.className == AllDocumentFocus::class.java.name && it.lineNumber == 351 })
    }

    /** First run (the language not chosen yet): the splash goes to the language page. */
    @Test
    @Config(application = PlainApplication::class)
    fun splashOnFirstRunRoutesToLanguagePage() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        SettingValue.dataStore = app.dataStore
        val splash = Robolectric.buildActivity(AppSplashPageAct::class.java).get()
        AppSplashPageAct.launchNextScreen(splash)
        assertEquals(LanguagePageAct::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
