package com.zalvifen.focus.core

import app.GlobalContext
import app.remote.RemoteConfig
import bindings.SettingsBinding
import com.zalvifen.focus.ui.app.settings.AppSettingsPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import util.FileUtils

/** The start makes the shared toast before its stop at AllDocumentFocus.kt:351; the settings footer shows the title in it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsFooterStartTest {
    @Test
    fun theFifthTapOnTheSettingsFooterShowsTheTitleInTheSharedToast() {
        runCatching { RuntimeEnvironment.getApplication() }
        RuntimeEnvironment.application = GlobalContext.application // the started Application, up to its stop
        RemoteConfig.DEFAULT.title = "v7"
        val page = Robolectric.buildActivity(AppSettingsPageAct::class.java).setup().get()
        val footer = page.binding<SettingsBinding>().footer
        repeat(4) { footer.performClick() }
        assertNull(ShadowToast.getLatestToast())
        footer.performClick()
        assertSame(FileUtils.toast, ShadowToast.getLatestToast())
        assertEquals("v7", ShadowToast.getTextOfLatestToast())
    }
}
