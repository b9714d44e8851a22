/*
 * Runs the app's main screen. It hosts a tab pager that the user cannot swipe, and registers
 * activity-result launchers for storage-permission and document-scan results. It also starts two
 * PageLoader fetches and launches coroutines on lifecycleScope that collect MainViewModel flows
 * and preload content. The pageChangeCallback field holds the one instance registered in initView,
 * so onDestroy can unregister that same object. startDocumentScan gets a scan intent sender from
 * ML Kit, and pickFileLauncher, registered earlier, is the launcher wired to ScanResultCallback.
 */
package com.zalvifen.focus.ui.main

import com.zalvifen.focus.R
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.ViewBindingActivity
import app.callbacks.DefaultAdCallback
import app.config.ResultDispatcher
import app.dispatch.PageCallbacks
import app.loader2.PageLoader
import app.main.ActivityRef
import app.main.MainPageCallback
import app.main.MainPageClickListener
import app.main.MainPageHandler
import app.main.MainPageObserverCoroutine
import app.main.MainViewModel
import app.main.TabPagerAdapter
import app.scan.ScanResultCallback
import app.ui.binding.ActivityMainBinding
import app.ui.binding.MainPageBinding
import com.bumptech.glide.IntentHelper
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import storage.PermissionManager
import storage.StoragePermissionsCallback
import storage.StorageSettingsCallback

class MainPageAct : ViewBindingActivity() {

    var permissionPrompted = false
    @JvmField
    var isFirstLaunch = true

    @JvmField
    var isDocumentScanRunning = false
    @JvmField
    var isNotificationShown = false
    @JvmField
    var isStoragePermissionAsked = false
    @JvmField
    var isCameraPermissionAsked = false

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickFileLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * viewModels() creates the view model lazily on first access, scoped to this activity, so it
     * outlives configuration changes.
     */
    val viewModel: MainViewModel by viewModels()
    val permissionHelper = PermissionManager()
    var adCallback: () -> Unit = {}
    /**
     * Kept as a field rather than created inline so that onDestroy unregisters exactly the
     * instance registered in initView.
     */
    val pageChangeCallback = PageCallbacks(this, 3)

    override fun statusBarColor(): Int = ContextCompat.getColor(this, R.color.accent)

    override fun navigationBarColor(): Int = 0

    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        // The callback is enabled from the start and calls finish() directly, so Back always
        // closes this activity instead of going through the default back handling.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        val adapter = TabPagerAdapter(this)
        val pager2 = (binding as ActivityMainBinding).pager
        // With user input disabled, the page can change only through code that sets the current
        // item, not by swiping.
        pager2.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one attached, so switching between the
        // tabs does not recreate them.
        pager2.offscreenPageLimit = 2
        pager2.adapter = adapter
        pager2.registerOnPageChangeCallback(pageChangeCallback)

        // This one handler is shared by both storage result callbacks below.
        val handler = MainPageHandler(this, 0)
        // Storage launchers are only registered while the permission is still missing
        if (!PermissionManager.hasStoragePermission(this)) {
            // When the permission is already granted, neither launcher is assigned by this method,
            // so code using permissionHelper's launchers must not assume they exist.
            permissionHelper.settingsLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                StorageSettingsCallback(this, handler)
            )
            // The runtime permission launcher is registered only below API 30. On API 30 and
            // above, only the settings-screen launcher is available.
            if (Build.VERSION.SDK_INT < 30) {
                permissionHelper.permissionsLauncher = registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    StoragePermissionsCallback(handler)
                )
            }
        }

        // Registered unconditionally here because registerForActivityResult must run before the
        // activity reaches STARTED, or it throws.
        pickFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ScanResultCallback(this, 2)
        )

        // The first fetch passes MainPageCallback and a one-entry insertion-ordered map. The
        // second passes DefaultAdCallback and no map.
        PageLoader.instance.fetch(
            this,
            IntentHelper.decode(""),
            MainPageCallback(this, 0),
            linkedMapOf(IntentHelper.decode("") to IntentHelper.decode(""))
        )
        PageLoader.instance.fetch(this, IntentHelper.decode(""), DefaultAdCallback(), null)
    }

    /**
     * The three views share MainPageClickListener and differ only by the integer argument 0, 1 or
     * 2.
     */
    override fun setupClickListeners() = with(binding as ActivityMainBinding) {
        cardPair.firstLayout.setOnClickListener(MainPageClickListener(this@MainPageAct, 0))
        cardPair.secondLayout.setOnClickListener(MainPageClickListener(this@MainPageAct, 1))
        logo.setOnClickListener(MainPageClickListener(this@MainPageAct, 2))
    }

    override fun setupAdapter() {
        val binder = binding as ActivityMainBinding
        binder.navigateBar.setListener(ActivityRef(this))
        // The instance is cast to the suspend-block type that launch expects; if it does not
        // implement that function type, the cast throws here.
        lifecycleScope.launch(block = MainPageObserverCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Each collector runs in lifecycleScope and is cancelled when the activity is destroyed.
     * collectLatest cancels the previous block whenever a new value arrives.
     */
    override fun startFlows() {
        lifecycleScope.launch { viewModel.isButtonVisible.collectLatest { visible -> } }
        lifecycleScope.launch { viewModel.isDocumentScanRunning.collectLatest {} }
        lifecycleScope.launch { viewModel.currentTabIndex.collectLatest {} }
        lifecycleScope.launch { viewModel.isPrePageInterstitialLoading.collectLatest {} }
        lifecycleScope.launch { viewModel.bannerAds.collectLatest { ads -> } }
        lifecycleScope.launch { viewModel.shouldShowContent.collectLatest {} }
        lifecycleScope.launch { viewModel.isPremium.collectLatest {} }
        // These three coroutines are launched independently, so no order between them is
        // guaranteed.
        lifecycleScope.launch(block = app.main.PreloadAdCoroutine(this@MainPageAct, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = app.main.PreloadBannerCoroutine(this@MainPageAct, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = app.main.LoadPagesCoroutine(this@MainPageAct, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Allows importing images from the gallery, accepts up to 100 pages and asks only for PDF
     * output. Only a success listener is attached to the returned task, so a failure to get the
     * intent triggers nothing here.
     */
    fun startDocumentScan() {
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(true)
            .setPageLimit(100)
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
            .build()
        val scannerClient = GmsDocumentScanning.getClient(options)
        scannerClient.getStartScanIntent(this)
            .addOnSuccessListener(
                ResultDispatcher(1, MainPageHandler(this, 4))
            )
    }

    override fun onDestroy() {
        // The binding is still read after super.onDestroy() to unregister the pager callback
        // registered in initView.
        super.onDestroy()
        (binding as ActivityMainBinding).pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun u() = supportFragmentManager

    companion object {
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = arrayOf(MainPageAct::viewModel)

        @JvmStatic
        fun getBinding(activity: MainPageAct): MainPageBinding = activity.binding() as MainPageBinding
    }
}
