/*
 * Shows an office document with a toolbar, a search row, a scrollbar and a bottom panel.
 * createBinding builds the view binding by hand, and initListeners wires the toolbar icons,
 * scrollbar and search field to listener objects that share this activity. initData reads a file
 * record and two strings from the intent into OfficeViewModel, starts a reload coroutine when a
 * record is present, sends tracking events and starts the page load. A back press first closes
 * search mode. Otherwise it leaves through leavePage, either at once or after an interstitial
 * step. officeApplication is used for search highlighting and is disposed in onDestroy.
 */
package com.zalvifen.focus.ui.func.office

import com.zalvifen.focus.R
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsLogger
import util.FileUtils as Animations
import appcontext.AppContext
import async.CoroutineUtils
import async.JobHandle
import base.BaseActivity
import app.ui.binding.EditFormBinding
import app.ui.binding.FileTabBinding
import app.ui.binding.ImageViewerBinding
import com.zalvifen.focus.ui.main.MainPageAct
import com.zalvifen.focus.ui.view.edit.CustomBar
import com.zalvifen.focus.ui.view.scroll.CustomScrollbar
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.wxiwei.office.macro.Application
import app.data.ParcelableRecord
import app.files.dialog.BottomSheetDialog
import m4.AdConfig2
import java.io.File
import app.loader2.PageLoader
import maps.MapUtils
import app.docs.ActivityStack
import app.office.actions.EnterKeyListener
import app.office.actions.FitZoomOrKeyboardRunnable
import app.office.actions.ObserveFileSuspend
import app.office.actions.ObserveToolbarSuspend
import app.office.actions.OfficeViewModel
import app.office.actions.OfficeBarListener
import app.office.actions.PageCallback
import app.office.actions.PageCallback as PageLoadListener
import app.office.actions.ReloadSuspend
import app.office.actions.ShowInterstitialSuspend
import app.office.actions.ShowRatingSuspend
import app.office.actions.ToolbarClickListener
import strings.StringUtils
import ads.AdDisplayer

class OfficeViewePageAct : BaseActivity<ImageViewerBinding>() {

    var presenter: BottomSheetDialog? = null

    /**
     * Created lazily on first access and scoped to this activity, so it keeps its values across
     * configuration changes.
     */
    val viewModel: OfficeViewModel by viewModels()

    /**
     * The exit path that onBackPressed takes. It starts MainPageAct only when ActivityStack
     * reports no main page, so the user is not left without one. It then launches the rating
     * coroutine and finishes this activity.
     */
    fun leavePage() {

        if (!ActivityStack.instance.hasMainPage()) {
            // creates the view model before navigating
            viewModel
            c_2.y0(
                c_2.z0(Intent(), MainPageAct::class.java),
                this,
                false
            )
        }

        CoroutineUtils.launch(e_2.k(this), null, ShowRatingSuspend(null), 3)
        finish()
    }

    /**
     * Null until assigned from outside this class, so every use here goes through a safe call.
     * While it stays null, search highlight removal and disposal are skipped.
     */
    @JvmField
    var officeApplication: Application? = null
    /**
     * All four are loaded in initViews. Reading any of them earlier throws
     * UninitializedPropertyAccessException, and onBackPressed reads fadeInAnimation.
     */
    lateinit var fadeInAnimation: Animation
    lateinit var fadeOutAnimation: Animation
    lateinit var slideInAnimation: Animation
    lateinit var slideOutAnimation: Animation

    /**
     * Looks up each required child in nesting order and returns only when every lookup is
     * non-null. The id is set just before each lookup, so a null result falls through to the throw
     * with that id. For example, if img_viewer_icon yields null, id stays R.id.img_viewer_icon and
     * the message ends with its resource name.
     */
    override fun createBinding(): ImageViewerBinding {
        val view = layoutInflater.inflate(R.layout.activity_office_viewer, null, false)
        var id = R.id.custom_bar
        val customBar = c_2.Q(R.id.custom_bar, view) as CustomBar?
        if (customBar != null) {
            id = R.id.layout_search_overlay
            val contentLayout = c_2.Q(R.id.layout_search_overlay, view) as ConstraintLayout?
            if (contentLayout != null) {
                id = R.id.image_viewer
                val imageView = c_2.Q(R.id.image_viewer, view) as SubsamplingScaleImageView?
                if (imageView != null) {
                    id = R.id.img_empty
                    // img_empty is required to be present but is not passed to the binding.
                    // text_empty below is handled the same way.
                    if (c_2.Q(R.id.img_empty, view) as AppCompatImageView? != null) {
                        id = R.id.img_viewer_icon
                        val iconView = c_2.Q(R.id.img_viewer_icon, view) as AppCompatImageView?
                        if (iconView != null) {
                            id = R.id.layout_ads
                            val firstLayout = c_2.Q(R.id.layout_ads, view) as LinearLayout?
                            if (firstLayout != null) {
                                id = R.id.include_scrollbar
                                val panelView = c_2.Q(R.id.include_scrollbar, view)
                                if (panelView != null) {
                                    // The included scrollbar layout gets its own binding, which
                                    // initListeners reaches as panelBinding.scrollbar.
                                    val panelBinding = FileTabBinding.bind(panelView)
                                    id = R.id.include_top_bar
                                    val toolbarView = c_2.Q(R.id.include_top_bar, view)
                                    if (toolbarView != null) {
                                        // The included top bar becomes listBinding. Its icons,
                                        // search text and search layout are used by initListeners
                                        // and onBackPressed.
                                        val listBinding = EditFormBinding.bind(toolbarView)
                                        id = R.id.layout_office_container
                                        val secondLayout = c_2.Q(R.id.layout_office_container, view) as LinearLayout?
                                        if (secondLayout != null) {
                                            id = R.id.layout_bottom_panel
                                            val thirdLayout = c_2.Q(R.id.layout_bottom_panel, view) as LinearLayout?
                                            if (thirdLayout != null) {
                                                id = R.id.text_empty
                                                if (c_2.Q(R.id.text_empty, view) as AppCompatTextView? != null) {
                                                    id = R.id.text_page_label
                                                    val titleView = c_2.Q(R.id.text_page_label, view) as AppCompatTextView?
                                                    if (titleView != null) {
                                                        // The arguments must follow the ImageViewerBinding
                                                        // constructor order. The root view is cast to
                                                        // ConstraintLayout, so a different root type in the
                                                        // layout would throw ClassCastException.
                                                        return ImageViewerBinding(
                                                            view as ConstraintLayout, customBar, contentLayout,
                                                            imageView, iconView, firstLayout, panelBinding,
                                                            listBinding, secondLayout, thirdLayout, titleView
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above produced null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun initViews() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.toolbar_enter)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.toolbar_exit)
        slideInAnimation = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.search_enter)
        slideOutAnimation = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.search_exit)
    }

    /**
     * Each ToolbarClickListener gets the activity plus an index from 0 to 4 that tells the icons
     * apart: 0 back, 1 rotate, 2 search, 3 more, and 4 for iconOne, which keeps its image and
     * visibility from the layout.
     */
    override fun initListeners() {

        (binding.panelBinding.scrollbar as CustomScrollbar).setSeekbarProgressListener(OfficeBarListener(this))
        binding.listBinding.apply {
            root.setBackgroundResource(R.color.toolbar_background)
            iconTwo.apply {
                setImageResource(R.drawable.ic_back)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@OfficeViewePageAct, 0))
            }
            iconFive.apply {
                setImageResource(R.drawable.ic_rotate)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@OfficeViewePageAct, 1))
            }
            iconFour.apply {
                setImageResource(R.drawable.ic_search)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@OfficeViewePageAct, 2))
            }

            iconThree.apply {
                this.visibility = View.VISIBLE
                setImageResource(R.drawable.ic_more)
                setOnClickListener(ToolbarClickListener(this@OfficeViewePageAct, 3))
            }

            iconOne.apply {
                setOnClickListener(ToolbarClickListener(this@OfficeViewePageAct, 4))
            }

            // Inside apply, this is listBinding, so the key listener gets the toolbar binding
            // rather than the activity that the click listeners receive.
            text.setOnKeyListener(EnterKeyListener(this, 0))
        }
    }

    override fun initObservers() {
        // Two coroutines: one watches the file and one watches the toolbar, and each gets the
        // activity to update views.
        CoroutineUtils.launch(e_2.k(this), null, ObserveFileSuspend(this, null), 3)
        CoroutineUtils.launch(e_2.k(this), null, ObserveToolbarSuspend(this, null), 3)
    }

    override fun onBackPressed() {
        // A visible search layout means search mode is open. A back press then only undoes search:
        // it clears navigation mode, the highlight and the query, hides the search row and
        // overlay, restores the rotate and more icons and fades the bar back in. A second press
        // takes the else branch and leaves.
        if (binding.listBinding.layout.visibility == View.VISIBLE) {
            binding.customBar.navigateMode = false
            officeApplication?.removeHighLight()
            binding.listBinding.text.setText("")
            binding.listBinding.layout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.listBinding.iconFive.visibility = View.VISIBLE
            binding.listBinding.iconThree.visibility = View.VISIBLE
            Animations.showAnimated(binding.customBar, fadeInAnimation)
        } else {
            AnalyticsLogger.log(c_2.I(""), viewModel.secondValue)
            // isExitReady starts false. In that case leavePage runs as the completion callback of
            // the interstitial coroutine, launched once the lifecycle is at least started. When
            // true, the activity leaves at once.
            if (!isExitReady) {
                e_2.k(this).launchWhenStarted(
                    ShowInterstitialSuspend(this, {
                        leavePage()
                    }, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
            else{
                leavePage()
            }
        }
    }

    override fun initData() {
        viewModel.apply {
            // The file record may be absent. The two strings default to empty, so firstValue and
            // secondValue are never null in the tracking calls below.
            val uri = intent.getParcelableExtra<ParcelableRecord>(c_2.I(""))
            firstValue = intent.getStringExtra(c_2.I("")) ?: ""
            secondValue = intent.getStringExtra(c_2.I("")) ?: ""

            intent.getIntExtra(c_2.I(""), 3)

            if (uri != null) {
                // The reload runs in a scope tied to the view model and is started only when a
                // record arrived with the intent.
                CoroutineUtils.launch(
                    c_2.W(viewModel),
                    null,
                    ReloadSuspend(uri, null),
                    3
                )
                // The value is set in the same call, so the read just below already sees this
                // record.
                pendingFile.value = uri
            }
        }
        val file = viewModel.pendingFile.value
        if (file != null) {
            val context = AppContext.get()
            // The extra event is sent only when the record's author field starts with a path under
            // the app's private files directory.
            if (StringUtils.startsWith(
                    file.author,
                    File(context.filesDir, c_2.I("")).path,
                    false
                )
            ) {
                AdDisplayer.track(
                    c_2.I(""),
                    params = MapUtils.fromPairs(arrayOf(
                        c_2.I("") to viewModel.secondValue
                    )))
            }
        }
        viewModel.apply {
            // Sent on each initData call and carries both intent strings, whether or not a record
            // was present.
            AdDisplayer.track(
                c_2.I(""),
                AdConfig2.VIEWER,
                MapUtils.fromPairs(
                arrayOf(
                    c_2.I("") to firstValue,
                    c_2.I("") to viewModel.secondValue,
                ))
            )
        }
        binding.customBar.listener = OfficeBarListener(this)
        // The page load is keyed by viewModel.tag. It reports to a PageCallback with index 0 and
        // passes the view model's empty parameter set.
        PageLoader.instance.loadWithExtras(
            this,
            viewModel.tag,
            PageLoadListener(this, 0),
            viewModel.emptyParams(),
        )
    }

    /**
     * Exposed as a plain field for callers outside this class. It starts as null.
     */
    @JvmField
    var loadingJob: JobHandle? = null

    @JvmField
    var loadingDialog: app.files.dialog.BottomSheetDialog? = null

    /**
     * Runs only for configuration changes this activity handles itself. The runnable is posted to
     * run on the UI thread 150 ms after the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.root.postDelayed(FitZoomOrKeyboardRunnable(this, 0), 150L)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, while the activity is still in a valid state.
        officeApplication?.dispose()
        super.onDestroy()
    }
    var isExitReady = false

    /**
     * True only for landscape orientation. Square and undefined orientations count as not
     * landscape.
     */
    fun isLandscapeMode(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
