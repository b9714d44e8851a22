/*
 * Holds main-page UI state as observable state holders, event streams and a few plain flags, and
 * reaches app-wide services through the companion. Permission state is taken from the storage
 * check at construction: GRANTED when permission is held, NOT_REQUESTED when it was never asked
 * for, otherwise DENIED. MainPageHandler sets it to GRANTED on a true result and calls resetState
 * after a denial, and it uses syncing as the busy flag for startup tasks.
 */
package app.main

import android.net.Uri
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.flow.PageSource
import app.flow.ReaderPageList
import app.flow.shared.SharedFlowFactory
import app.flow.state.MutableStateFactory
import app.page.PageSize
import storage.PermissionManager
import app.docs.SettingValue
import permissions.PermissionStatus
import app.sync.FileSyncManager
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.loading.LoadingPageAct
import com.bumptech.glide.c_2
import app.AppContext
import java.util.concurrent.atomic.AtomicBoolean

class MainViewModel : ViewModel() {

    var handled: Boolean = false

    /** The pages' flags that the tools tab reads as fields: the list loaded once, the first-run tip on screen. */
    @JvmField var loaded: Boolean = false
    @JvmField var isTooltipShowing: Boolean = false
    /**
     * Has no storage of its own; it always reads isTooltipShowing.
     */
    val isOverlayShown: Boolean get() = isTooltipShowing

    @JvmField
    val counter: PageSource<Int> = MutableStateFactory.create(0)

    @JvmField
    val permissionState: PageSource<PermissionStatus> =
        MutableStateFactory.create(
            if (PermissionManager.hasStoragePermission(AppContext.get())) {
                PermissionStatus.GRANTED
            } else if (!PermissionManager.wasRequested()) {
                PermissionStatus.NOT_REQUESTED
            } else {
                PermissionStatus.DENIED
            }
        )
    @JvmField
    val isReady: PageSource<Boolean> = MutableStateFactory.create(false)

    @JvmField
    val isBusy: PageSource<Boolean> = MutableStateFactory.create(false)
    @JvmField
    val tabSwitchEvents: ReaderPageList<Any> =
        SharedFlowFactory.create(0, 0, 7)
    @JvmField
    val requests: ReaderPageList<Any> =
        SharedFlowFactory.create(0, 0, 7)
    @JvmField
    val messages: ReaderPageList<Any> =
        SharedFlowFactory.create(0, 0, 7)


    /**
     * Writes false to a saved setting whose default is true and returns the permission state to
     * NOT_REQUESTED, so the page shows the same state as before any permission request.
     */
    fun resetState() {
        val loaded = SettingValue(c_2.I(""), true)
        loaded.update(false)
        permissionState.value = PermissionStatus.NOT_REQUESTED
    }

    fun refresh() {
        // Delegates to the shared FileSyncManager; no state in this view model changes here.
        syncManager().sync()
    }


    companion object {


        /**
         * Passes the c_2.D intent for LoadingPageAct to c_2.d along with four pairs keyed by c_2.I
         * values: the Uri, the string, the number 1 and PageSize.DEFAULT.
         */
        fun createLoadingIntent(
            host: Uri,
            uri: String
        ): Intent {
            return c_2.D(
                LoadingPageAct::class.java
            ).apply {
                c_2.d(
                    this,
                    arrayOf(
                        c_2.I("") to host,
                        c_2.I("") to uri,
                        c_2.I("") to 1,
                        c_2.I("") to PageSize.DEFAULT
                    )
                )
            }
        }

        @JvmField
        val PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf()

        /** The app-wide document store. */
        @JvmStatic
        fun getRepository(): home.FileListViewModel = AllDocumentFocus.viewModel

        fun syncManager(): FileSyncManager {
            return AllDocumentFocus.fileSyncManager
        }

    }

    @JvmField
    val syncing = AtomicBoolean(false)

    var permissionGranted = false
    val isButtonVisible = MutableStateFactory.create(false)
    val isDocumentScanRunning = MutableStateFactory.create(false)
    val currentTabIndex = MutableStateFactory.create(0)
    val isPrePageInterstitialLoading = MutableStateFactory.create(false)
    val bannerAds = MutableStateFactory.create<List<Any>>(emptyList())
    val shouldShowContent = MutableStateFactory.create(true)
    val isPremium = MutableStateFactory.create(false)

}
