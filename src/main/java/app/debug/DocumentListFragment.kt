/*
 * Provides the shared base for document-list tabs: it inflates a progress-list layout, binds a
 * ListState adapter, reads filter flags from its arguments into filterState and starts three
 * observer coroutines, while subclasses supply the item flow, title and refresh hooks. Batch
 * actions pass through showActionDialog, whose two choices call startDocumentLoad. That method
 * shows a bottom-sheet progress dialog, launches one of two load coroutines plus an
 * AdTimeoutCoroutine, and fetches from PageLoader. The progressDialog and loadJob fields carry
 * that dialog and job between calls, so a later load can cancel the earlier AdTimeoutCoroutine
 * job.
 */
package app.debug

import com.zalvifen.focus.R
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.r1_2
import androidx.lifecycle.ViewModelLazy
import app.binding.ViewBindingBase
import app.base.BaseFragment
import app.ui.binding.ProgressListBinding
import app.list.ListState
import app.main.MainViewModel
import app.files.dialog.BottomSheetDialog
import ui.trashbin.TrashActionDialog
import app.loader2.PageLoader
import app.data.ParcelableRecord
import app.context.AppContext
import app.ui.widgets.UnderlinedHintView
import app.snackbar.SnackbarParams
import util.DensityUtils
import util.FileUtils
import app.coroutines.CoroutineJob
import app.coroutines.CoroutineUtils
import app.flow.PageSource
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2

abstract class DocumentListFragment : BaseFragment<ProgressListBinding>() {
    /**
     * The CreationExtrasLambda argument supplies the host activity's default creation extras; the
     * view model itself is read through getViewModel.
     */
    private val viewModelLazy: ViewModelLazy<MainViewModel> = com.facebook.appevents.h_2.a(
        this,
        MainViewModel::class,
        r1_2(this, 1),
        CreationExtrasLambda(this, 0),
        r1_2(this, 2)
    )

    /**
     * Assigned in setupAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListState
    @JvmField val filterState = ListFilterOptions()

    companion object {
        // The reload flag picks the coroutine: true launches TrashLoadCoroutine and false launches
        // PageLoadCoroutine, both given the same list. Neither of those jobs is stored, so only
        // the AdTimeoutCoroutine job launched afterward is kept in loadJob.
        fun startDocumentLoad(
            fragment: DocumentListFragment,
            list: MutableList<ParcelableRecord>,
            reload: Boolean
        ) {
            val dialog = BottomSheetDialog()
            dialog.onDismiss = DismissLambda(fragment, reload, 0)

            val tag = c_2.I("")
            dialog.show(fragment.parentFragmentManager, tag)

            fragment.progressDialog = dialog

            // Cancels the AdTimeoutCoroutine job left by an earlier call before a new one replaces
            // it.
            val job = fragment.loadJob
            if (job != null) {
                CoroutineUtils.cancel(job)
            }

            if (reload) {
                CoroutineUtils.launch(
                    e_2.k(fragment),
                    null,
                    TrashLoadCoroutine(list, fragment, null),
                    3
                )
            } else {
                CoroutineUtils.launch(
                    e_2.k(fragment),
                    null,
                    PageLoadCoroutine(list, fragment, null),
                    3
                )
            }

            fragment.loadJob = CoroutineUtils.launch(
                e_2.k(fragment),
                null,
                AdTimeoutCoroutine(fragment, null),
                3
            )

            val callback = TrashTaskCallback(fragment, 0)
            PageLoader.instance.fetch(
                fragment.requireActivity(),
                c_2.I(""),
                callback,
                null
            )
        }

        @JvmStatic
        fun showFocusPrompt(fragment: DocumentListFragment, visible: Boolean) {
            // When visible, shows a bottom-aligned hint 110 dp above the edge for 3000 ms, and a
            // click on it runs TrashActionLambda in mode 1; otherwise only a done message appears.
            if (visible) {
                val view = fragment.requireView()
                val listener = TrashActionLambda(fragment, 1)

                val context = AppContext.context()
                val hint = UnderlinedHintView(context)
                hint.setClickListener(listener)

                val params = SnackbarParams()
                params.marginPx = DensityUtils.dpToPx(110.0f).toInt()
                params.gravity = Gravity.BOTTOM
                params.style = -1
                params.durationMs = 3000
                params.view = hint

                d_2.Y(view, SnackbarParams(params))
            } else {
                FileUtils.showMessage(R.string.msg_done)
            }
        }
    }

    var progressDialog: BottomSheetDialog? = null
    var loadJob: CoroutineJob? = null

    /** Hook for subclasses to filter the item list; returns it unchanged by default. */
    open fun filterItems(list: MutableList<ParcelableRecord>): MutableList<ParcelableRecord> = list

    open fun loadItems(i: Int): ArrayList<ParcelableRecord> =
        MainViewModel.getRepository().getTabFiles(i)

    /** Hook for subclasses to test a single item; returns false by default. */
    open fun canDelete(item: ParcelableRecord): Boolean = false

    abstract fun getItemsFlow(): PageSource<*>
    abstract fun refreshItems()
    abstract fun onDataChanged()
    abstract fun getScreenTitle(): String
    abstract fun setSelectionMode(enabled: Boolean)

    fun getViewModel(): MainViewModel = viewModelLazy.value as MainViewModel

    final override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBindingBase =
        ProgressListBinding.bind(inflater.inflate(R.layout.fragment_document_list, group, false))

    final override fun setupAdapter() {
        // Builds the adapter with an ItemToggleListener bound to this fragment and assigns the
        // lateinit field before attaching it to the list.
        adapter = ListState(true, ItemToggleListener(this, 0))
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * Each value defaults to what filterState already holds, so a missing key or a null bundle
     * leaves that option unchanged.
     */
    final override fun restoreArguments() {
        binding.progressBar.visibility = View.VISIBLE
        val bundle = arguments
        if (bundle != null) {
            val f = filterState
            f.showRemoveBookmark = bundle.getBoolean(c_2.I(""), f.showRemoveBookmark)
            val f2 = filterState
            f2.showRemoveRecent = bundle.getBoolean(c_2.I(""), f2.showRemoveRecent)
            val f3 = filterState
            f3.filterData = bundle.getBoolean(c_2.I(""), f3.filterData)
            val f4 = filterState
            f4.customSort = bundle.getBoolean(c_2.I(""), f4.customSort)
            val f5 = filterState
            f5.fileType = bundle.getInt(c_2.I(""), f5.fileType)
        }
    }

    final override fun onStartHook() {}
    final override fun onStopHook() {}

    final override fun launchObservers() {
        CoroutineUtils.launch(e_2.k(this), null, TrashRefreshCoroutine(this, null), 3)
        CoroutineUtils.launch(e_2.k(this), null, TrashWaitCoroutine(this, null), 3)
        CoroutineUtils.launch(e_2.k(this), null, TrashSnackbarCoroutine(this, null), 3)
    }

    /**
     * Works on the repository's tab list for the current filterState.fileType and writes only
     * items whose flagged value differs, then refreshes the view model once after the loop.
     */
    fun setAllSelected(selected: Boolean) {
        val viewModel = getViewModel()
        val type = filterState.fileType
        for (item in MainViewModel.getRepository().getTabFiles(type)) {
            if (item.flagged != selected) {
                item.flagged = selected
            }
        }
        getViewModel().refresh()
    }

    /**
     * The list must be an ArrayList at runtime or the cast throws. The primary choice builds mode
     * 0 and so loads without reload, while the secondary builds mode 1 and takes the reload path.
     */
    fun showActionDialog(list: MutableList<ParcelableRecord>) {
        val dialog = TrashActionDialog()
        val items = list as ArrayList<ParcelableRecord>
        dialog.onPrimary = ApplyItemsLambda(this, items, 0)
        dialog.onSecondary = ApplyItemsLambda(this, items, 1)
        dialog.show(parentFragmentManager)
    }
}
