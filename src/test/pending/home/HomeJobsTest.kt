package home

import android.os.Build
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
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
import storage.PermissionManager
import tabs.NavTab

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun setUp() {
        app.GlobalContext.application = RuntimeEnvironment.getApplication()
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
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        assertFalse(PermissionManager.hasStoragePermission(act))
        act.permissionHelper.requestPermissions()
        val started = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
    }
}
