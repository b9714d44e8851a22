package home

import android.os.Build
import android.provider.Settings
import app.main.ActivityRef
import app.main.MainViewModel
import app.flow.StateHolder
import com.zalvifen.focus.ui.main.MainPageAct
import n6.FourthTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.dataStore
import storage.PermissionManager
import tabs.NavTab

// Own sandbox (another graphics mode): the screen's background jobs write the lazily built event store the tracking tests read
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    @Before
    fun setUp() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
        app.docs.SettingValue.dataStore = RuntimeEnvironment.getApplication().dataStore
        // Robolectric has no external volume until one is set; a device always has one
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sd")
    }

    @Test
    fun tabSwitchInBottomBarShowsItsFragment() {
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        val binding = MainPageAct.getBinding(act)
        binding.navigateBar.setCurrentTab(NavTab.STATE)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, binding.pager.currentItem)
        assertTrue(act.supportFragmentManager.fragments.any { it is StateHolder })
        binding.navigateBar.binding.fourthTab.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(3, binding.pager.currentItem)
        assertTrue(act.supportFragmentManager.fragments.any { it is FourthTabFragment })
    }

    @Test
    fun bottomBarWithoutListenerOnlyMovesTheMark() {
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        val bar = MainPageAct.getBinding(act).navigateBar
        bar.listener = null
        bar.setCurrentTab(NavTab.FILES)
        assertTrue(bar.binding.fourthTab.isSelected)
        assertFalse(bar.binding.firstTab.isSelected)
        assertEquals(0, act.viewModel.counter.value)
    }

    @Test
    @Config(sdk = [35])
    fun missingStoragePermissionStartsTheSettingsRequest() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), ctx.packageName, android.app.AppOpsManager.MODE_ERRORED)
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        assertFalse(PermissionManager.hasStoragePermission(act))
        act.permissionHelper.requestPermissions()
        val started = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
    }
}
