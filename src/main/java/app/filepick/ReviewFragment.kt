package app.filepick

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

    val viewModel: ReviewViewModel by activityViewModels()
    val sharedViewModel: MainViewModel by activityViewModels()

    @JvmField val adapter = ListAdapter(0)

    @JvmField val permissionManager = PermissionManager()
    lateinit var resultLauncher: ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>

    @JvmField var tooltip: Tooltip? = null

    fun getReviewViewModel(): ReviewViewModel = viewModel

    @JvmName("sharedViewModelOf") fun getSharedViewModel(): MainViewModel = sharedViewModel

    companion object {
        @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()
    }

    override fun initData() {

        permissionManager.register(this, ActionClickHandler(this, 0))

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ResultCallback(this, 3)
        )

        val isFirstOpen by SettingValue(com.bumptech.glide.c_2.I(""), true)
        if (isFirstOpen) {
            if (!PermissionManager.hasStoragePermission(requireActivity())) {
                RationaleDialog().apply {
                    listener = ReviewCallback(this@ReviewFragment, 2)
                }.show(childFragmentManager)
            }
            var shouldShowIntro by SettingValue(com.bumptech.glide.c_2.I(""), true)
            shouldShowIntro = false
            var shouldShowHint by SettingValue(com.bumptech.glide.c_2.I(""), true)
            shouldShowHint = false
        } else {
            val lastActiveDate by SettingValue(com.bumptech.glide.c_2.I(""), 0L)
            if (!DateUtils.isToday(lastActiveDate)) {
                lifecycleScope.launchWhenStarted(LoadDataJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }

    // Binds the views by id; a missing view is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReviewBinding {
        val view = layoutInflater.inflate(2131493274, container, false)
        var id = 2131296900
        val headerLayout = com.bumptech.glide.c_2.Q(2131296900, view) as LinearLayout?
        if (headerLayout != null) {
            id = 2131296965
            val contentLayout = com.bumptech.glide.c_2.Q(2131296965, view) as ConstraintLayout?
            if (contentLayout != null) {
                id = 2131297117
                val bannerContainer = com.bumptech.glide.c_2.Q(2131297117, view) as FrameLayout?
                if (bannerContainer != null) {
                    id = 2131297179
                    if ((com.bumptech.glide.c_2.Q(2131297179, view) as AppCompatImageView?) != null) {
                        id = 2131297340
                        val topBarView = com.bumptech.glide.c_2.Q(2131297340, view) as View?
                        if (topBarView != null) {
                            val topBar = TopBarBinding.bind(topBarView)
                            id = 2131297712
                            val categoryList = com.bumptech.glide.c_2.Q(2131297712, view) as RecyclerView?
                            if (categoryList != null) {
                                id = 2131297719
                                val documentList = com.bumptech.glide.c_2.Q(2131297719, view) as RecyclerView?
                                if (documentList != null) {
                                    id = 2131297920
                                    if ((com.bumptech.glide.c_2.Q(2131297920, view) as AppCompatTextView?) != null) {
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(com.bumptech.glide.c_2.I("") + resourceName)
    }

    override fun setupRecyclerViews() =
        with(binding) {
            categoryList.addItemDecoration(SpacingItem())
            categoryList.layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = SettingsItemAdapter(this@ReviewFragment)
            }
            categoryList.adapter = adapter.apply {
                setItems(viewModel.categories)
                setClickListener(ActionClickHandler(this@ReviewFragment, 1))
            }

            documentList.addItemDecoration(
                SpacingItemDecoration(
                    DensityUtils.dpToPx(12f).toInt(),
                    DensityUtils.dpToPx(18f).toInt(),
                    DensityUtils.dpToPx(18f).toInt(),
                    DensityUtils.dpToPx(12f).toInt()
                )
            )
            documentList.adapter = ListAdapter(viewModel.documents.value, 1).apply {
                setClickListener(ActionClickHandler(this@ReviewFragment, 2))
            }
        }

    override fun bindClickListeners() {
        binding.headerLayout.setOnClickListener(SettingsClickListener(this, 0))
        binding.topBar.barLayout.setOnClickListener(SettingsClickListener(this, 1))
        binding.topBar.iconButton.setOnClickListener(SettingsClickListener(this, 2))
    }

    override fun logScreenView() {
        AdDisplayer.logEvent(com.bumptech.glide.c_2.I(""))
    }

    override fun loadData() {
        lifecycleScope.launch(block = ObserveSettingsJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = ObserveFlowJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycleScope.launch(block = InitAppJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** Shows the guide that highlights the category list. */
    fun showTooltip(autoDismissEnabled: Boolean) {
        try {
            val builder = TooltipBuilder()
            val target = binding.categoryList
            val built = builder.isBuilt
            if (built) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            val config = builder.config
            config.targetView = target
            if (built) {
                throw TooltipBuildException("Already created. rebuild a new one.")
            }
            config.alpha = 150
            config.outsideTouchable = false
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
            builder.addComponent(OffsetComponent(0, -15))
            builder.addComponent(MessageComponent(getString(2131886723), ReviewCallback(this, 3), 1))
            val callback = TooltipCallback(this, autoDismissEnabled)
            if (builder.isBuilt) {
                throw TooltipBuildException("Already created, rebuild a new one.")
            }
            builder.listener = callback
            val created = builder.create()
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
        val isFtuTooltipShown by SettingValue(com.bumptech.glide.c_2.I(""), false)
        if (!isFtuTooltipShown && !sharedViewModel.isOverlayShown) {
            if (PermissionManager.hasStoragePermission(requireActivity())) {
                with(binding) {
                    rootView.postDelayed({
                        showTooltip(false)
                    }, 500L)
                }
            }
        }
    }
}
