/*
 * Search screen that binds a query row, a result list and an empty state, filters the list from
 * the typed text, and on back returns to the screen it was opened from. The base fragment hooks
 * build the binding, adapter and listeners, and loadData launches LaunchWaitCoroutine. doFilter
 * feeds the query to the adapter's filter, and updateViews switches the empty state from a count.
 * startFileTask shows a bottom sheet, launches one of two processing coroutines plus a
 * pending-task coroutine kept in searchJob, and fetches an overlay; showResult then reports the
 * outcome. hostViewModel.syncing is set in initData and cleared in handleBack when a source screen
 * is named.
 */
package app.focus

import com.zalvifen.focus.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContext
import app.data.ParcelableRecord
import app.filepick.ItemClickCallback
import app.debug.TrashTaskCallback as OverlayClosedCallback
import app.filepick.TaskCancelCallback
import app.focus.ClickRouter as SearchClickListener
import app.focus.EditorActionListener as SearchEditorActionListener
import app.ads2.FragmentFactory
import app.files.dialog.BottomSheetDialog
import app.list.ListState
import app.main.MainViewModel
import app.loader2.PageLoader as OverlayPresenter
import tools.ToolsFragment
import app.ui.BannerClickListener
import app.ui.DeferredRunnable
import app.ui.binding.RowWithEditBinding
import app.ui.binding.SearchBinding
import ui.fragment.EventFragment
import alldocument.ui.CleanerFragment as FileListFragment
import app.reader.ReaderPageFragment as FolderFragment
import app.filepick.ReviewFragment as RecentFragment
import app.ui.toast.ToastOptions
import app.ui.widgets.UnderlinedHintView as ActionBannerView
import util.DensityUtils as DisplayUtils
import util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class SearchFragment : BaseFragment<SearchBinding>() {

    /**
     * Tag and class name of the screen search was opened from. An empty value means handleBack has
     * no screen to restore.
     */
    var fragmentClassName = ""
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Holds the pending-task coroutine from the latest startFileTask, which cancels the previous
     * one before launching a new one.
     */
    var searchJob: Job? = null

    val hostViewModel by activityViewModels<MainViewModel>()
    /**
     * Result adapter set in initAdapter; while it is null, doFilter does nothing.
     */
    var searchAdapter: ListState? = null

    val searchViewModel by viewModels<ViewModelState>()

    /**
     * Query text most recently applied by doFilter.
     */
    var currentFilter = ""

    /**
     * Keeps the current value when the argument is missing, enables back handling and marks the
     * host as syncing.
     */
    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            fragmentClassName = arguments.getString(fromFragmentClassKey, fragmentClassName)
        }
        backCallback?.isEnabled = true
        hostViewModel.syncing.set(true)
        (binding.row.editField as AppCompatEditText).post(DeferredRunnable(this, 19))
    }

    /**
     * Looks up each required view in turn. missingId and rowMissingId always hold the id being
     * looked up, so the NullPointerException names the first view that was not found. Ids inside
     * the top bar are looked up in the top bar view and the rest in the root.
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): SearchBinding {
        val view = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false)
        // 记录缺失的视图 id，用于异常信息。
        var missingId = R.id.img_empty
        val emptyIcon = com.bumptech.glide.c_2.Q(R.id.img_empty, view) as AppCompatImageView?
        run {
            if (emptyIcon != null) {
                missingId = R.id.include_top_bar
                val rowView = com.bumptech.glide.c_2.Q(R.id.include_top_bar, view)
                // When the top bar is absent, control leaves run with missingId still set to
                // include_top_bar, and the throw after run reports that id.
                if (rowView != null) {
                    var rowMissingId = R.id.edit_query
                    val editField = com.bumptech.glide.c_2.Q(R.id.edit_query, rowView) as AppCompatEditText?
                    if (editField != null) {
                        rowMissingId = R.id.img_row_start
                        val icon = com.bumptech.glide.c_2.Q(R.id.img_row_start, rowView) as AppCompatImageView?
                        if (icon != null) {
                            rowMissingId = R.id.img_clear
                            val iconSecondary = com.bumptech.glide.c_2.Q(R.id.img_clear, rowView) as AppCompatImageView?
                            if (iconSecondary != null) {
                                val row = RowWithEditBinding(rowView as ConstraintLayout, editField, icon, iconSecondary)
                                val recycler = com.bumptech.glide.c_2.Q(R.id.recycler_view, view) as RecyclerView?
                                if (recycler != null) {
                                    val emptyText = com.bumptech.glide.c_2.Q(R.id.text_empty, view) as AppCompatTextView?
                                    if (emptyText != null) {
                                        // This is the only normal return, reached once all five
                                        // lookups succeed and the row binding is built.
                                        return SearchBinding(view as ConstraintLayout, emptyIcon, row, recycler, emptyText)
                                    }
                                    missingId = R.id.text_empty
                                    // return@run leaves only the run block, so execution reaches
                                    // the throw below with the id just recorded.
                                    return@run
                                }
                                missingId = R.id.recycler_view
                                return@run
                            }
                        }
                    }
                    // Reached when a top bar child is missing; for example, if the query field and
                    // start icon were found, rowMissingId is img_clear.
                    val resourceName = rowView.resources.getResourceName(rowMissingId)
                    throw NullPointerException(com.bumptech.glide.c_2.I("") + resourceName)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(com.bumptech.glide.c_2.I("") + resourceName)
    }

    /**
     * Item clicks go to ItemClickCallback with this fragment, and the adapter is kept so doFilter
     * can reach its filter.
     */
    override fun initAdapter() {
        searchAdapter = ListState(false, ItemClickCallback(this, 2))
        binding.recycler.adapter = searchAdapter
    }

    /**
     * The start icon is shown as a back arrow. Both icons get SearchClickListener, with kind 0 and
     * 1, and editor actions on the query field go to SearchEditorActionListener.
     */
    override fun initListeners() {
        binding.row.apply {
            icon.run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_back)
                setOnClickListener(SearchClickListener(this@SearchFragment, 0))
            }
            iconSecondary.run {
                setOnClickListener(SearchClickListener(this@SearchFragment, 1))
            }
            (editField as AppCompatEditText).run {
                setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
            }
        }
    }

    override fun initObservers() {
    }

    override fun handleBack() {
        // Looked up before the transaction so that a source fragment still in the manager is shown
        // instead of recreated.
        val fragment = parentFragmentManager.findFragmentByTag(fragmentClassName)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.remove(this)
        // With no source name only the removal is committed and the keyboard hidden; returning
        // here leaves syncing set.
        if (TextUtils.isEmpty(fragmentClassName)) {
            transaction.commit()
            val view = binding.row.editField as AppCompatEditText
            val inputMethodManager =
                view.context.getSystemService(com.bumptech.glide.c_2.I("")) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            return
        }
        if (fragment == null) {
            // 重新创建打开搜索前所在的页面。
            val sourceFragment = when (fragmentClassName) {
                EventFragment::class.java.name -> EventFragment()
                FileListFragment::class.java.name -> FileListFragment()
                FolderFragment::class.java.name -> FolderFragment()
                ToolsFragment::class.java.name -> ToolsFragment()
                RecentFragment::class.java.name -> RecentFragment()
                else -> null
            }
            // An unknown class name gives null, so the source screen is neither shown nor
            // recreated.
            if (sourceFragment != null) {
                transaction.add(R.id.fragment_container, sourceFragment, fragmentClassName)
            }
        } else {
            transaction.show(fragment)
        }
        transaction.commit()
        val view = binding.row.editField as AppCompatEditText
        val inputMethodManager =
            view.context.getSystemService(com.bumptech.glide.c_2.I("")) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        // Cleared only on the path that returns to a named source screen.
        hostViewModel.syncing.set(false)
    }

    override fun loadData() {
        com.bumptech.glide.e_2.k(this).launch(block = LaunchWaitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The bottom sheet is shown and stored first. The previous searchJob is then cancelled, and
     * the processing coroutine and a new pending-task coroutine are launched. The overlay is
     * fetched last, with a closed callback. secondary picks ListLaunchCoroutine when true and
     * DocumentScanCoroutine when false, and it is also passed to the sheet's TaskCancelCallback.
     */
    fun startFileTask(files: List<ParcelableRecord>, secondary: Boolean) {
        val dialog = BottomSheetDialog()
        dialog.onContinue = TaskCancelCallback(this, secondary, 2)
        dialog.show(parentFragmentManager, com.bumptech.glide.c_2.I(""))
        bottomSheetDialog = dialog
        // Only the previous pending-task job is cancelled; processing coroutines from earlier
        // calls are not tracked here.
        searchJob?.cancel()
        if (secondary) {
            com.bumptech.glide.e_2.k(this).launch(block = ListLaunchCoroutine(files, this, null) as suspend CoroutineScope.() -> Unit)
        } else {
            com.bumptech.glide.e_2.k(this).launch(block = DocumentScanCoroutine(files, this, null) as suspend CoroutineScope.() -> Unit)
        }
        searchJob = com.bumptech.glide.e_2.k(this).launch(block = PendingTaskCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        val closedCallback = OverlayClosedCallback(this, 3)
        OverlayPresenter.instance.fetch(requireActivity(), com.bumptech.glide.c_2.I(""), closedCallback, null)
    }

    /**
     * On success a clickable banner view is shown through ToastOptions near the bottom offset;
     * otherwise a plain done message is toasted.
     */
    fun showResult(success: Boolean) {
        if (success) {
            val view = requireView()
            val clickListener = BannerClickListener(this, 9)
            val context = AppContext.getContext()
            val banner = ActionBannerView(context)
            banner.setClickListener(clickListener)
            val options = ToastOptions()
            // 110 dp converted to pixels, for example 220 px at a density of 2.0.
            options.yOffset = DisplayUtils.dpToPx(110.0f).toInt()
            options.gravity = 80
            options.width = -1
            options.duration = 3000
            options.view = banner
            com.bumptech.glide.d_2.Y(view, ToastOptions(options))
        } else {
            FileUtils.showToast(R.string.msg_done)
        }
    }

    fun doFilter(view: View) {
        // The text is saved before filtering starts; FilterCompleteHandler gets the passed view
        // and this fragment.
        currentFilter = (binding.row.editField as AppCompatEditText).text.toString()
        searchAdapter?.run {
            filter.filter(currentFilter, FilterCompleteHandler(view, this@SearchFragment))
        }
    }

    fun updateViews(i: Int) {
        // Any positive count hides both empty-state views, and zero or less shows them; for
        // example, 0 results shows the icon and the text.
        binding.emptyIcon.visibility = if (i > 0) View.GONE else View.VISIBLE
        binding.emptyText.visibility = if (i > 0) View.GONE else View.VISIBLE
    }

    /**
     * Static entry points that forward to the instance methods, plus the argument key read in
     * initData.
     */
    companion object : FragmentFactory() {

        @JvmField
        var fromFragmentClassKey = "extra_from_fragment_class"

        init {
            fromFragmentClassKey = com.bumptech.glide.c_2.I("")
        }

        @JvmStatic
        fun showTip(fragment: SearchFragment, success: Boolean) = fragment.showResult(success)

        /**
         * The query field itself is the view handed to doFilter.
         */
        @JvmStatic
        fun applyFilter(fragment: SearchFragment) = fragment.doFilter(fragment.binding.row.editField)

        @JvmStatic
        fun getViewModel(fragment: SearchFragment): MainViewModel = fragment.hostViewModel
    }

}
