/*
 * Drives a document-list screen backed by a shared MainViewModel. It builds its view binding by
 * hand, fills a RecyclerView through a ListState adapter, and wires toolbar and bottom-bar buttons
 * to CleanerClickListener instances told apart by an index. The view model's position picks the
 * title and its state flag steers back presses. startProcessing runs bulk work: it opens a
 * bottom-sheet dialog, launches a primary or secondary processing task plus a progress task, and
 * starts a page load. The fragment keeps the dialog and the progress job so that a later run can
 * cancel the earlier progress job.
 */
package alldocument.ui

import com.zalvifen.focus.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.r1_2
import app.actions.ActionCallback
import app.data.ParcelableRecord
import app.base.BaseFragment
import app.coroutines.CoroutineJob
import app.coroutines.CoroutineUtils
import app.files.dialog.BottomSheetDialog
import app.debug.ClickHandler
import app.debug.CreationExtrasLambda
import app.debug.ItemToggleListener
import app.lambdas.ProgressDialogCallback
import app.list.ListState
import app.loader2.PageLoader
import app.ui.binding.CardPairBinding
import app.ui.binding.CleanerFragmentBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.LottieOverlayBinding
import app.ui.binding.ProgressListBinding
import app.ui.snackbar.SnackbarParams
import app.ui.widgets.UnderlinedHintView as NoticeView
import app.util.DensityUtils
import util.FileUtils
import app.viewbinding.ViewBindingBase
import com.airbnb.lottie.LottieAnimationView
import com.zalvifen.focus.core.AllDocumentFocus
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import ui.trashbin.TrashBinDialog

class CleanerFragment : BaseFragment<CleanerFragmentBinding>() {

    /**
     * getViewModel and pageState both read this lazy value and cast it to MainViewModel.
     */
    val viewModelLazy = h_2.a(this, MainViewModel::class, r1_2(this, 5), CreationExtrasLambda(this, 2), r1_2(this, 6))

    /**
     * Set only in initAdapter; reading it, or the adapter property, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAdapter: ListState
    var activeDialog: BottomSheetDialog? = null
    /**
     * Holds the latest progress task so that startProcessing can cancel it before starting
     * another; the processing tasks themselves are not kept.
     */
    var progressJob: CoroutineJob? = null

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_MODE = DEFAULT_VALUE

        @JvmStatic
        fun showBanner(fragment: CleanerFragment, success: Boolean) = showResult(fragment, success)

        @JvmStatic
        fun getBinding(fragment: CleanerFragment): CleanerFragmentBinding = fragment.requireBinding()

        @JvmStatic
        fun startProcessing(fragment: CleanerFragment, list: List<*>, primary: Boolean) {
            // The dialog is shown and stored before any task launches, and its continue action is
            // a ProgressDialogCallback carrying the same primary flag.
            val dialog = BottomSheetDialog()
            dialog.onContinue = ProgressDialogCallback(fragment, primary, 1)
            dialog.show(fragment.parentFragmentManager, c_2.I(""))
            fragment.activeDialog = dialog
            // A progress job left over from an earlier run is cancelled first, so at most one
            // progress task started here stays referenced; the earlier primary or secondary task
            // is not cancelled.
            val job = fragment.progressJob
            if (job != null) {
                CoroutineUtils.cancel(job)
            }
            // A true primary flag chooses PrimaryProcessTask, otherwise SecondaryProcessTask; both
            // get the same item list and fragment.
            if (primary) {
                CoroutineUtils.launch(e_2.k(fragment), null, PrimaryProcessTask(list, fragment, null), 3)
            } else {
                CoroutineUtils.launch(e_2.k(fragment), null, SecondaryProcessTask(list, fragment, null), 3)
            }
            fragment.progressJob = CoroutineUtils.launch(e_2.k(fragment), null, ProgressTask(fragment, null), 3)
            val callback = LoadCallback(fragment, 0)
            PageLoader.load(fragment.requireActivity(), c_2.I(""), callback, null)
        }

        @JvmStatic
        fun navigateBack(fragment: CleanerFragment) {
            // Reaches BaseFragment.onBack through callSuperOnBack, skipping this class's onBack
            // override and its state check.
            fragment.callSuperOnBack()
        }

        @JvmStatic
        fun showResult(fragment: CleanerFragment, success: Boolean) {
            // Success shows a bottom notice bar holding a clickable NoticeView bound to
            // CleanerAction index 1; failure shows a plain done toast instead.
            if (success) {
                val view = fragment.requireView()
                val action = CleanerAction(fragment, 1)
                val context = AllDocumentFocus.getAppContext()
                val noticeView = NoticeView(context)
                noticeView.setClickListener(action)
                val params = SnackbarParams()
                // 110 dp is converted to pixels; 80 equals Android's Gravity.BOTTOM value and -1
                // equals MATCH_PARENT.
                params.offset = DensityUtils.dpToPx(110.0f).toInt()
                params.gravity = 80
                params.width = -1
                params.duration = 3000
                params.contentView = noticeView
                d_2.Y(view, SnackbarParams(params))
            } else {
                FileUtils.showToast(R.string.msg_done)
            }
        }
    }

    fun getViewModel(): MainViewModel = viewModelLazy.value as MainViewModel

    fun pageState(): MainViewModel = getViewModel()

    override fun enableBackPress() {
        backCallback?.isEnabled = true
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBindingBase {
        val rootView = inflater.inflate(R.layout.fragment_cleaner, group, false)
        // Each required view is looked up by id. A missing view throws a NullPointerException
        // whose message ends with that view's resource name, so a layout change fails at inflation
        // rather than later.
        val container = c_2.Q(R.id.layout_cleaner_content, rootView) as LinearLayout?
            ?: throw NullPointerException(c_2.I("") + rootView.resources.getResourceName(R.id.layout_cleaner_content))
        val headerId = c_2.Q(R.id.include_cards, rootView)
            ?: throw NullPointerException(c_2.I("") + rootView.resources.getResourceName(R.id.include_cards))
        val headerBinding = CardPairBinding.bind(headerId)
        val realListId = c_2.Q(R.id.include_list, rootView)
            ?: throw NullPointerException(c_2.I("") + rootView.resources.getResourceName(R.id.include_list))
        val realListBinding = ProgressListBinding.bind(realListId)
        val overlayId = c_2.Q(R.id.include_overlay, rootView)
            ?: throw NullPointerException(c_2.I("") + rootView.resources.getResourceName(R.id.include_overlay))
        // The loading animation is searched inside the overlay view, not the root. The overlay
        // must be a FrameLayout and the root a ConstraintLayout, or the casts below throw.
        val lottieAnimView = c_2.Q(R.id.loading_animation, overlayId) as LottieAnimationView?
            ?: throw NullPointerException(c_2.I("") + overlayId.resources.getResourceName(R.id.loading_animation))
        val specialOverlayBinding = LottieOverlayBinding(overlayId as FrameLayout, lottieAnimView, 1)
        val controlsId = c_2.Q(R.id.include_toolbar, rootView)
            ?: throw NullPointerException(c_2.I("") + rootView.resources.getResourceName(R.id.include_toolbar))
        val controlsBinding = EditFormBinding.bind(controlsId)
        return CleanerFragmentBinding(rootView as ConstraintLayout, container, headerBinding, realListBinding, specialOverlayBinding, controlsBinding)
    }

    override fun initAdapter() {
        // The adapter gets an ItemToggleListener bound to this fragment and is attached to the
        // list RecyclerView at once.
        this.currentAdapter = ListState(true, ItemToggleListener(this, 1))
        val recyclerView = requireBinding().listLayout.recyclerView
        recyclerView.adapter = currentAdapter
    }

    override fun initViews() {
        val toolbar = requireBinding().toolbar

        toolbar.ivBack.apply {
            setImageResource(R.drawable.ic_back)
            // CleanerClickListener takes one index per button: 0 for back, 1 for select, 2 for
            // sort, and 3 and 4 for the bottom cards. A visibility of 0 is View.VISIBLE.
            setOnClickListener(CleanerClickListener(this@CleanerFragment, 0))
            setVisibility(0)
        }

        toolbar.tvTitle.apply {
            setTextAppearance(requireActivity(), R.style.CleanerTitleText)
            // 根据分类位置选择标题
            val titleResId = when (getViewModel().position) {
                0 -> R.string.title_all_documents
                1 -> R.string.category_pdf
                2 -> R.string.category_word
                3 -> R.string.category_excel
                4 -> R.string.category_ppt
                5 -> R.string.category_txt
                6 -> R.string.category_image
                else -> R.string.title_all_documents
            }
            setText(titleResId)
            setVisibility(0)
        }

        toolbar.ivMenu.apply {
            setImageResource(R.drawable.ic_search)
            setOnClickListener(ClickHandler(3, this@CleanerFragment, this))
        }

        toolbar.ivPrimary.apply {
            setImageResource(R.drawable.ic_select_all)
            toolbar.root.findViewById<android.widget.TextView>(com.zalvifen.focus.R.id.word_img_rotate).setText(com.zalvifen.focus.R.string.label_select)
            setOnClickListener(CleanerClickListener(this@CleanerFragment, 1))
        }

        toolbar.ivSecondary.apply {
            setImageResource(R.drawable.ic_sort)
            toolbar.root.findViewById<android.widget.TextView>(com.zalvifen.focus.R.id.word_img_more).setText(com.zalvifen.focus.R.string.label_sort)
            setOnClickListener(CleanerClickListener(this@CleanerFragment, 2))
        }

        requireBinding().bottomBar.apply {
            cardStart.setOnClickListener(CleanerClickListener(this@CleanerFragment, 3))
            cardEnd.setOnClickListener(CleanerClickListener(this@CleanerFragment, 4))
        }
    }

    override fun loadContent() {
        // Two loads start back to back: the first passes a one-entry map and LoadCallback index 1,
        // the second no map and index 2.
        PageLoader.load(
            requireActivity(),
            c_2.I(""),
            LoadCallback(this, 1),
            hashMapOf(Pair(c_2.I(""), c_2.I("")))
        )
        PageLoader.load(requireActivity(), c_2.I(""), LoadCallback(this, 2), null)
    }

    override fun onBack() {
        // When the state flag is true, a back press only resets it to false. When it is false,
        // PageLoader.show runs with CleanerAction index 0 wrapped in an ActionCallback. A null
        // value makes the Boolean cast throw.
        val state = getViewModel().state
        if (!(state.value as Boolean)) {
            val action = CleanerAction(this, 0)
            PageLoader.show(requireActivity(), c_2.I(""), ActionCallback(action, 3))
        } else {
            state.value = false
        }
    }

    override fun observe() {
        CoroutineUtils.launch(e_2.k(this), null, ObserveStateTask(this, null), 3)
        CoroutineUtils.launch(e_2.k(this), null, ObserveDocumentsTask(this, null), 3)
    }

    fun setAllSelected(selected: Boolean) {
        // Only documents whose flag differs are written, and notifyChanged runs once after the
        // loop. For example, flags true, false, true with selected true change only the second
        // document.
        for (doc in getViewModel().loadDocuments()) {
            if (doc.flagged != selected) {
                doc.flagged = selected
            }
        }

        core.AppContext.get().notifyChanged()
    }

    fun showConfirmDialog(selectedDocs: List<*>) {
        val dialog = TrashBinDialog()
        // Any list that is not an ArrayList makes this cast throw a ClassCastException.
        val documents = selectedDocs as ArrayList<ParcelableRecord>
        // Both callbacks share the same document list and differ only by index: 0 for positive, 1
        // for negative.
        dialog.onPositive = ConfirmOptionCallback(this, documents, 0)
        dialog.onNegative = ConfirmOptionCallback(this, documents, 1)
        dialog.show(getParentFragmentManager())
    }

    val adapter: ListState get() = currentAdapter

    fun startScan(items: List<*>, primary: Boolean) = startProcessing(this, items, primary)

    private fun callSuperOnBack() {
        super.onBack()
    }
}
