/*
 * Runs a review screen with a category grid, a document list, a storage-permission header, a top
 * bar and a one-time guide tooltip. initData registers the permission and intent-sender result
 * handlers, then reads stored settings. On a first open it may show a rationale dialog and clears
 * two flags; on later opens it starts a load job when the last active date is not today.
 * createBinding builds the binding that setupRecyclerViews, bindClickListeners and showTooltip
 * read. loadData starts three coroutines, and onResume schedules the tooltip only when its stored
 * flag, the shared overlay state and storage permission all allow it.
 */
package app.filepick

import com.zalvifen.focus.R
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdDisplayer
import app.common.ResultCallback
import app.debug.BaseFragment
import app.files.dialog.StorageRationaleDialog as RationaleDialog
import app.filemeta.PreferenceProperty as SettingValue
import app.docs.SpacingItemDecoration
import app.main.MainViewModel
import app.tooltip.Tooltip
import app.tooltip.TooltipBuildException
import app.tooltip.builder.TooltipBuilder
import app.tooltip.component.MessageComponent
import app.tooltip.component.OffsetComponent
import app.ui.binding.ReviewBinding
import app.ui.binding.TopBarBinding
import app.util.DensityUtils
import kotlinx.coroutines.launch
import storage.PermissionManager
import ui.list.ListAdapter

class ReviewFragment : BaseFragment<ReviewBinding>() {

    /**
     * Both view models are scoped to the hosting activity, so this fragment shares them with other
     * fragments of that activity and they outlive this fragment's view.
     */
    val viewModel: ReviewViewModel by activityViewModels()
    val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * Category grid adapter, created once per fragment instance; setupRecyclerViews refills it
     * with setItems instead of creating a new one.
     */
    @JvmField val adapter = ListAdapter(0)

    @JvmField val permissionManager = PermissionManager()
    /**
     * Assigned in initData; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>

    /**
     * Holds the most recently created tooltip and stays null until showTooltip reaches create().
     */
    @JvmField var tooltip: Tooltip? = null

    fun getReviewViewModel(): ReviewViewModel = viewModel

    @JvmName("sharedViewModelOf") fun getSharedViewModel(): MainViewModel = sharedViewModel

    companion object {
        @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()
    }

    override fun initData() {

        permissionManager.register(this, ActionClickHandler(this, 0))

        // registerForActivityResult must run before the fragment reaches STARTED, which is why it
        // sits in initData next to the permission registration.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ResultCallback(this, 3)
        )

        // The default is true, so a setting that has never been stored counts as a first open.
        val isFirstOpen by SettingValue(com.bumptech.glide.c_2.I(""), true)
        if (isFirstOpen) {
            // The rationale dialog appears only when storage permission is missing; its result
            // goes to ReviewCallback with index 2.
            if (!PermissionManager.hasStoragePermission(requireActivity())) {
                RationaleDialog().apply {
                    listener = ReviewCallback(this@ReviewFragment, 2)
                }.show(childFragmentManager)
            }
            // Both flags are written as false through the SettingValue delegate's setter on the
            // first-open path only.
            var shouldShowIntro by SettingValue(com.bumptech.glide.c_2.I(""), true)
            shouldShowIntro = false
            var shouldShowHint by SettingValue(com.bumptech.glide.c_2.I(""), true)
            shouldShowHint = false
        } else {
            // The default is 0L, and DateUtils.isToday(0L) is false, so a missing date also
            // launches the load job.
            val lastActiveDate by SettingValue(com.bumptech.glide.c_2.I(""), 0L)
            if (!DateUtils.isToday(lastActiveDate)) {
                // launchWhenStarted suspends the block while the fragment is below STARTED and
                // resumes it when the fragment is started again.
                lifecycleScope.launchWhenStarted(LoadDataJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }

    // Binds the views by id; a missing view is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReviewBinding {
        // Passing attachToRoot = false uses the container only for layout params; the fragment
        // adds the view itself.
        val view = layoutInflater.inflate(R.layout.fragment_review, container, false)
        // id always names the view being looked up. When a lookup returns null, control falls
        // through to the throw with that id still set. For example, a missing recycler_documents
        // leaves id == R.id.recycler_documents, and the message names that resource.
        var id = R.id.layout_permission
        val headerLayout = com.bumptech.glide.c_2.Q(R.id.layout_permission, view) as LinearLayout?
        if (headerLayout != null) {
            id = R.id.layout_review_content
            val contentLayout = com.bumptech.glide.c_2.Q(R.id.layout_review_content, view) as ConstraintLayout?
            if (contentLayout != null) {
                id = R.id.fragment_container
                val bannerContainer = com.bumptech.glide.c_2.Q(R.id.fragment_container, view) as FrameLayout?
                if (bannerContainer != null) {
                    id = R.id.img_end
                    // img_end is only checked for presence and is not passed into the binding.
                    if ((com.bumptech.glide.c_2.Q(R.id.img_end, view) as AppCompatImageView?) != null) {
                        id = R.id.include_top_bar
                        val topBarView = com.bumptech.glide.c_2.Q(R.id.include_top_bar, view) as View?
                        if (topBarView != null) {
                            // The included top bar gets its own binding, and bindClickListeners
                            // reaches its views through this binding.
                            val topBar = TopBarBinding.bind(topBarView)
                            id = R.id.recycler_categories
                            val categoryList = com.bumptech.glide.c_2.Q(R.id.recycler_categories, view) as RecyclerView?
                            if (categoryList != null) {
                                id = R.id.recycler_documents
                                val documentList = com.bumptech.glide.c_2.Q(R.id.recycler_documents, view) as RecyclerView?
                                if (documentList != null) {
                                    id = R.id.text_review_hint
                                    // text_review_hint is checked for presence only, like img_end.
                                    if ((com.bumptech.glide.c_2.Q(R.id.text_review_hint, view) as AppCompatTextView?) != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type throws ClassCastException here.
                                        return ReviewBinding(
                                            view as ConstraintLayout,
                                            headerLayout,
                                            contentLayout,
                                            bannerContainer,
                                            topBar,
                                            categoryList,
                                            documentList
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form of the id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(com.bumptech.glide.c_2.I("") + resourceName)
    }

    override fun setupRecyclerViews() =
        with(binding) {
            categoryList.addItemDecoration(SpacingItem())
            // The grid has 4 spans; SettingsItemAdapter, built with this fragment, gives each
            // position its span size.
            categoryList.layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = SettingsItemAdapter(this@ReviewFragment)
            }
            categoryList.adapter = adapter.apply {
                setItems(viewModel.categories)
                // Category taps go to ActionClickHandler with index 1, and the permission
                // registration uses index 0.
                setClickListener(ActionClickHandler(this@ReviewFragment, 1))
            }

            // Spacing values are converted from dp and truncated by toInt, so a fractional pixel
            // result such as 24.75 becomes 24.
            documentList.addItemDecoration(
                SpacingItemDecoration(
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(18f).toInt(),
                    DensityUtils.dpToPx(18f).toInt(),
                    DensityUtils.dpToPx(12f).toInt()
                )
            )
            // The document adapter is built from whatever viewModel.documents.value holds at the
            // moment this runs.
            documentList.adapter = ListAdapter(viewModel.documents.value, 1).apply {
                setClickListener(ActionClickHandler(this@ReviewFragment, 2))
            }
        }

    override fun bindClickListeners() {
        // The three SettingsClickListener instances share one class and are told apart by the
        // index 0, 1 or 2.
        binding.headerLayout.setOnClickListener(SettingsClickListener(this, 0))
        binding.topBar.barLayout.setOnClickListener(SettingsClickListener(this, 1))
        binding.topBar.iconButton.setOnClickListener(SettingsClickListener(this, 2))
    }

    override fun logScreenView() {
        AdDisplayer.logEvent(com.bumptech.glide.c_2.I(""))
    }

    override fun loadData() {
        // The three jobs run independently on lifecycleScope, and all are cancelled when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(block = ObserveSettingsJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ObserveFlowJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = InitAppJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Shows the guide that highlights the category list. */
    fun showTooltip(autoDismissEnabled: Boolean) {
        try {
            // A new builder is made on each call. Every config change is preceded by an isBuilt
            // check that throws TooltipBuildException, and the catch below handles that exception.
            val builder = TooltipBuilder()
            val target = binding.categoryList
            val built = builder.isBuilt
            if (built) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            val config = builder.config
            // The tooltip is anchored to the category grid, the view that the guide message
            // describes.
            config.targetView = target
            if (built) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            config.alpha = 150
            config.outsideTouchable = false
            // Left and top padding are the negative of 16dp in pixels, which pulls the highlight
            // outward on those sides.
            val paddingLeft = -DensityUtils.dpToPx(16f).toInt()
            if (builder.isBuilt) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            if (paddingLeft < 0) {
                builder.config.paddingLeft = 0
            }
            builder.config.paddingLeft = paddingLeft
            val paddingTop = -DensityUtils.dpToPx(16f).toInt()
            if (builder.isBuilt) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            if (paddingTop < 0) {
                builder.config.paddingTop = 0
            }
            builder.config.paddingTop = paddingTop
            val paddingRight = DensityUtils.dpToPx(19f).toInt()
            if (builder.isBuilt) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            if (paddingRight < 0) {
                builder.config.paddingRight = 0
            }
            builder.config.paddingRight = paddingRight
            val paddingBottom = DensityUtils.dpToPx(18f).toInt()
            val builtBeforeStyle = builder.isBuilt
            if (builtBeforeStyle) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            if (paddingBottom < 0) {
                builder.config.paddingBottom = 0
            }
            val styleConfig = builder.config
            styleConfig.paddingBottom = paddingBottom
            if (builtBeforeStyle) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            styleConfig.shape = 0
            if (builtBeforeStyle) {
                throw TooltipBuildException("Already created, rebuild a new one.")
            }
            styleConfig.showOverlay = true
            // The offset component shifts the message by (0, -15) before it is added after the
            // target and style settings.
            builder.addComponent(OffsetComponent(0, -15))
            // The message text comes from R.string.tip_categories, and its action is routed to
            // ReviewCallback with index 3.
            builder.addComponent(MessageComponent(getString(R.string.tip_categories), ReviewCallback(this, 3), 1))
            // autoDismissEnabled reaches the tooltip only through this callback; onResume always
            // passes false.
            val callback = TooltipCallback(this, autoDismissEnabled)
            if (builder.isBuilt) {
                throw TooltipBuildException("Already created, rebuild a new one.")
            }
            builder.listener = callback
            val created = builder.create()
            // The tooltip is stored before show(), so tooltip holds it even if show() throws.
            tooltip = created
            created.show(requireActivity())
        } catch (e: Exception) {
            com.bumptech.glide.c_2.I("")
            com.bumptech.glide.c_2.I("")
            e.message
        }
    }

    override fun onResume() {
        super.onResume()
        // The default is false, so a flag that was never stored lets the tooltip be scheduled.
        val isFtuTooltipShown by SettingValue(com.bumptech.glide.c_2.I(""), false)
        // This check runs on every resume, so the tooltip is scheduled again on each resume while
        // the stored flag stays false.
        if (!isFtuTooltipShown && !sharedViewModel.isOverlayShown) {
            if (PermissionManager.hasStoragePermission(requireActivity())) {
                with(binding) {
                    // Posting with a 500 ms delay on the root view runs showTooltip on the main
                    // thread after the view has had a chance to lay out.
                    rootView.postDelayed({
                        showTooltip(false)
                    }, 500L)
                }
            }
        }
    }
}
