/*
 * Drives the home screen MainPageAct under Robolectric and checks what its controls and jobs
 * start. This covers bottom bar tab switching, the storage permission request on API 35, the tools
 * grid and category buttons, the scan and its result, the rating prompt, the banner handed to the
 * ad layer, and the shared home channel. Each test builds its own activity. startedHome first sets
 * AllDocumentFocus.context and viewModel and then idles the main looper. Started activities are
 * read in order from the activity shadow's queue, and each read removes one entry.
 */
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
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.files.dialog.RatingBarFragment
import app.files.dialog.RatingDialogFragment
import app.files.dialog.StorageRationaleDialog
import app.filepick.ReviewFragment
import app.main.MainPageAdCoroutine
import app.page.PageSize
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.app.feedback.FeedbackPageAct
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct
import com.zalvifen.focus.ui.loading.LoadingPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ads.AdTracker
import androidx.fragment.app.FragmentActivity
import app.adlistener.BaseLoader
import app.main.MainPageCallback
import app.model.SettingsEntry
import app.state.StateStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import settings.dataStore
import storage.PermissionManager
import tabs.NavTab

// Own sandbox (another graphics mode): the screen's background jobs write the lazily built event store the tracking tests read
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeJobsTest {
    /**
     * Runs before each test, because every test gets a fresh Robolectric application. The shared
     * application and the settings store are pointed at it before any activity's onCreate reads
     * them.
     */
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
        // setCurrentTab(NavTab.STATE) moves the pager to page 1, and a click on the fourth tab
        // moves it to page 3. The looper is idled after each so the page fragments are added
        // before the checks.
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
        // With the listener cleared, setCurrentTab only changes which tab view is selected. The
        // view model's counter stays 0, so no handler ran.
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
        // MODE_ERRORED for all-files access makes hasStoragePermission false on API 35.
        // requestPermissions then opens the settings page with the all-files access action,
        // started for a result.
        shadowOf(ctx.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), ctx.packageName, android.app.AppOpsManager.MODE_ERRORED)
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        assertFalse(PermissionManager.hasStoragePermission(act))
        act.permissionHelper.requestPermissions()
        val started = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.action)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects fragments depth-first, each followed by those of its child fragment manager, so
     * nested fragments are found as well.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    // What AllDocumentFocus.onCreate sets: context at :164 (before the start's stop at :355), viewModel at :580 (after it)
    private fun startedHome(): MainPageAct {
        val app = RuntimeEnvironment.getApplication()
        AllDocumentFocus.context = app
        // The view model comes straight from the factory's create, not from a ViewModelProvider,
        // so it is held only by AllDocumentFocus and belongs to no activity's store.
        AllDocumentFocus.viewModel = ViewModelProvider.AndroidViewModelFactory(app).create(home.FileListViewModel::class.java)
        return Robolectric.buildActivity(MainPageAct::class.java).setup().get().also { idle() }
    }

    /**
     * The tall 400 x 2000 dp screen is set for the tools list; the six expected names below come
     * from its child views, one click each.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun toolsGridButtonsStartTheScreensTheyName() {
        val act = startedHome()
        val tools = all(act.supportFragmentManager).filterIsInstance<ReviewFragment>().single().binding
        // Each child is clicked in turn. The next started intent gives its target class, or its
        // action when it has no component, as for the document scanner.
        val started = (0 until tools.documentList.childCount).map {
            tools.documentList.getChildAt(it).performClick()
            idle()
            val next = shadowOf(act).nextStartedActivity
            next.component?.className ?: next.action
        }
        assertEquals(listOf(MultiSelectPageAct::class.java.name, SingleSelectPageAct::class.java.name,
            "com.google.mlkit.vision.documentscanner.SCAN", SingleSelectPageAct::class.java.name,
            SingleSelectPageAct::class.java.name, TrashPageAct::class.java.name), started)
        // The third category button opens the file tab page.
        tools.categoryList.getChildAt(2).performClick()
        val tab = shadowOf(act).nextStartedActivity
        assertEquals(FileTabPageAct::class.java.name, tab.component!!.className)
        // The tab index and the flag go under one hidden key "" (MediaDataLoader.kt:160,165): the flag is left
        assertEquals(setOf(""), tab.extras!!.keySet())
        assertEquals(true, tab.extras!!.get(""))
    }

    @Test
    fun scanButtonHandsTheScannedPdfToTheLoadingPage() {
        val act = startedHome()
        // A file holding a minimal PDF header and end marker is put in the cache directory and
        // returned as the scanner's result.
        val pdf = java.io.File(act.cacheDir, "scan.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        MainPageAct.getBinding(act).logo.performClick()
        idle()
        val scan = shadowOf(act).nextStartedActivityForResult.intent
        // RESULT_OK with the file's URI goes to the activity's result handling, which then starts
        // the loading page.
        shadowOf(act).receiveResult(scan, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        val loading = shadowOf(act).nextStartedActivity
        assertEquals(LoadingPageAct::class.java.name, loading.component!!.className)
        // uri, path, mode 1 (save) and page size all go under "" (MainViewModel.kt:84-87): only the last is left
        assertEquals(PageSize.DEFAULT, loading.extras!!.get(""))
    }

    /** The home's controls read what their handlers do: the two cards ask the current page to refresh, and the logo,
     *  whose word lies over it, starts the scan (a tap on the word reaches it). */
    @Test
    fun homeControlsReadWhatTheyDo() {
        val act = startedHome()
        val b = MainPageAct.getBinding(act)
        val word = (b.logo.parent as android.view.ViewGroup).getChildAt(1) as android.widget.TextView
        assertEquals(listOf("Refresh", "Reload", "Scan"), listOf(b.cardPair.firstLayout, b.cardPair.secondLayout)
            .map { ((it as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString() } + word.text.toString())
        // The tap is sent at the word's centre to the word's parent, DOWN then UP, so it goes
        // through normal touch dispatch and does not call the logo's click directly.
        val x = word.left + word.width / 2f
        val y = word.top + word.height / 2f
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            (word.parent as android.view.ViewGroup).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
        assertEquals("com.google.mlkit.vision.documentscanner.SCAN", shadowOf(act).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun cancelledScanStartsNothing() {
        val act = startedHome()
        MainPageAct.getBinding(act).logo.performClick()
        idle()
        val scan = shadowOf(act).nextStartedActivityForResult.intent
        // The scan request is removed from the queue, so a null read after the cancelled result
        // shows that the result started nothing.
        shadowOf(act).clearNextStartedActivities()
        shadowOf(act).receiveResult(scan, Activity.RESULT_CANCELED, Intent().setData(Uri.parse("file:///x.pdf")))
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    @Config(sdk = [35])
    fun scanButtonWithoutStorageAccessAsksFirst() {
        val ctx = RuntimeEnvironment.getApplication()
        shadowOf(ctx.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), ctx.packageName, android.app.AppOpsManager.MODE_ERRORED)
        val act = Robolectric.buildActivity(MainPageAct::class.java).setup().get()
        // Without storage access the logo shows StorageRationaleDialog instead of starting the
        // scan for a result.
        MainPageAct.getBinding(act).logo.performClick()
        idle()
        assertTrue(act.supportFragmentManager.fragments.any { it is StorageRationaleDialog })
        assertNull(shadowOf(act).nextStartedActivityForResult)
    }

    /** Storage granted on the settings page the tools tab opened: the shared state reads granted (ActionClickHandler kind 0). */
    @Test
    @Config(sdk = [35])
    fun storageGrantedFromTheToolsTabSetsTheStateGranted() {
        val ctx = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(ctx.getSystemService(android.app.AppOpsManager::class.java))
        appOps.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), ctx.packageName, android.app.AppOpsManager.MODE_ERRORED)
        val act = startedHome()
        val tools = all(act.supportFragmentManager).filterIsInstance<ReviewFragment>().single()
        shadowOf(act).clearNextStartedActivities()
        // request opens the settings page. The mode is then switched to MODE_ALLOWED before the
        // result comes back, as if access were granted there, so the shared view model's state
        // should read GRANTED.
        tools.permissionManager.request()
        val asked = shadowOf(act).nextStartedActivityForResult.intent
        appOps.setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), ctx.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        shadowOf(act).receiveResult(asked, Activity.RESULT_OK, null)
        assertEquals(permissions.PermissionStatus.GRANTED, tools.getSharedViewModel().permissionState.value)
    }

    @Test
    fun homeShowsTheRatePromptAndItsStarsLeadOn() {
        val act = startedHome()
        // The tools tab asks at start (InitAppJob) while the prompt is unanswered
        assertTrue(all(act.supportFragmentManager).any { it is RatingDialogFragment })
        // MainPageAdCoroutine is launched by hand in the activity's lifecycle scope. After idling,
        // exactly one RatingBarFragment is among the activity's own fragments.
        act.lifecycleScope.launch(block = MainPageAdCoroutine(act, null) as suspend CoroutineScope.() -> Unit)
        idle()
        val stars = act.supportFragmentManager.fragments.filterIsInstance<RatingBarFragment>().single()
        // Three stars lead to the feedback page.
        stars.binding.ratingBar.rating = 3f
        stars.binding.rateButton.performClick()
        assertEquals(FeedbackPageAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun fourStarsOpenTheStoreLinkWhichIsHidden() {
        val act = startedHome()
        act.lifecycleScope.launch(block = MainPageAdCoroutine(act, null) as suspend CoroutineScope.() -> Unit)
        idle()
        val stars = act.supportFragmentManager.fragments.filterIsInstance<RatingBarFragment>().single()
        stars.binding.ratingBar.rating = 4f
        // Four stars take the other branch and start the store intent instead of the feedback
        // page.
        stars.binding.rateButton.performClick()
        // The store intent's action and link are hidden strings (MainPageHandler.kt:66-70)
        val store = shadowOf(act).nextStartedActivity
        assertEquals("", store.action)
        assertEquals("", store.dataString)
    }

    @Test
    fun homeBannerContainerAsksTheAdLayer() {
        val act = startedHome()
        val asked = mutableListOf<Any?>()
        // The loader put into StateStore records each container passed to bindArgs. Its doExecute
        // returns null and its onStop does nothing.
        StateStore.instance.put("", object : BaseLoader() {
            override fun onStop() {}
            override suspend fun doExecute(activity: FragmentActivity, entry: SettingsEntry, source: ads.AdListener): Any? = null
            override fun bindArgs(container: Any?, adListener: AdTracker) { asked.add(container) }
        }.apply { entry = SettingsEntry("k", "unit", "home", "", true, "", 1) })
        // The ad loader's answer to the home's fetch; its placement is hidden (""), so the fetch itself is refused as blank
        MainPageCallback(act, 0).b(true, false, null)
        idle()
        assertEquals(listOf<Any?>(MainPageAct.getBinding(act).bannerView), asked)
    }

    @Test
    fun aTrueOnTheHomeChannelAsksForRatingAndStartsTheScan() {
        val act = startedHome()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        // The start-up intents are dropped, so the scan request read after the send can only come
        // from the send.
        shadowOf(act).clearNextStartedActivities()
        // Both home listeners (MainPageHandler kinds 1 and 2) hear the one hidden channel "" (PreloadAdCoroutine.java:40, PreloadBannerCoroutine.java:40)
        runBlocking { app.docs.PageStore.shared.send("", true, true) }
        idle()
        assertTrue(act.supportFragmentManager.fragments.any { it is RatingDialogFragment })
        assertEquals("com.google.mlkit.vision.documentscanner.SCAN", shadowOf(act).nextStartedActivityForResult.intent.action)
    }
}
