/*
 * Runs the PDF reading screen: it builds its view binding by hand, wires the toolbar, page bar and
 * scrollbar to listeners, and starts coroutine flows that open a document from a record, a URI or
 * a password request. readIntentExtras fills the shared PdfReaderViewModel and then pushes the
 * launch record or URI into that model's flows. Back presses, exits and guarded actions all read
 * the model's mode, single-mode flag, adLoaded and resultPending values to choose a path. On
 * destroy, every page bitmap, render scope and native page or document held by the viewer and the
 * thumbnail list is released before the base class tears down.
 */
package com.zalvifen.focus.ui.func.pdf.reader

import com.zalvifen.focus.R
import analytics.AnalyticsLogger
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContext
import base.BaseActivity
import app.callbacks.DefaultAdCallback as ResourceReleaser
import com.zalvifen.focus.ui.loading.LoadingPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.zalvifen.focus.ui.view.edit.CustomBar
import com.zalvifen.focus.ui.view.viewer.PDFView
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import app.ui.binding.PdfViewerBinding
import databinding.ScrollbarPanelBinding
import databinding.SecondaryPanelBinding
import app.files.dialog.BottomSheetDialog
import dialog.SaveChangesDialog
import m4.AdConfig2 as EventType
import util.state.ListHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.office.actions.EnterKeyListener
import listener.ReaderBarListener
import app.loader2.PageLoader
import menu.PopupBuilder
import menuitem.ActionItem
import menuitem.ClickItem
import menuitem.SpacingItem
import app.docs.ActivityStack
import page.PageView
import pdfreader.CopyRecordCoroutine
import app.pdf.DeferredCallCoroutine
import app.pdf.DelayedToolbarHide
import app.pdf.ResourceReleaser as FileMetaSaver
import app.pdf.FileOpenFlow
import app.pdf.LoadDocumentContent
import app.pdf.NavButtonStateListener
import app.pdf.PageActAction
import app.pdf.PageActCallback
import app.pdf.PageInfoDialogLauncher
import app.pdf.PageSettledWaiter
import app.pdf.PageStateListener
import app.pdf.PasswordRequestFlow
import app.pdf.PdfReaderViewModel
import app.pdf.ReaderDialogListener
import app.pdf.ToolbarClickListener
import app.pdf.UriOpenFlow
import popup.PopupBuildException
import popup.PopupMenuDialog
import app.data.ParcelableRecord
import render.ViewerCloseJob
import app.datastore.DeferredTask
import app.pdf2.PdfPageViewHolder
import app.pdf2.PdfThumbnailAdapter
import tracking.EventTracker
import util.AnimationHelper
import util.DensityUtils as DimensUtils

/**
 * The activity's binding is created in createBinding, and every other member reaches the views
 * through the inherited binding property.
 */
class PDFReaderPageAct : BaseActivity<PdfViewerBinding>() {
    /**
     * Thumbnail adapter, also reachable through the adapter property. It stays null until
     * assigned. onConfigurationChanged sets its landscape flag, and onDestroy destroys its
     * renderer's page and document.
     */
    @JvmField internal var fragment: PdfThumbnailAdapter? = null

    /**
     * Set in loadAnimations. showToolbar and hideToolbar pass these to AnimationHelper, so they
     * are null until loadAnimations has run.
     */
    private var toolbarEnterAnim: Animation? = null
    private var toolbarExitAnim: Animation? = null
    private var searchEnterAnim: Animation? = null
    private var searchExitAnim: Animation? = null
    /**
     * Public because the action button's show and hide animations are used from outside this class
     * as well as from showToolbar, hideToolbar and onBackPressed.
     */
    var buttonEnterAnim: Animation? = null
    var buttonExitAnim: Animation? = null

    @JvmField internal var pageController: ListHolder? = null
    /**
     * Keeps the bottom sheet that requireDocumentAccess shows in its non-silent branch.
     */
    @JvmField internal var bottomSheet: BottomSheetDialog? = null
    /**
     * Holds the pending DelayedToolbarHide coroutine. requireDocumentAccess cancels it before
     * starting another, so at most one such job from that path runs at a time.
     */
    internal var loadJob: Job? = null
    /**
     * When true, onBackPressed calls exitPage directly instead of going through launchAction.
     */
    @JvmField internal var isLoading: Boolean = false
    /**
     * Popup built by showPopupMenu. trackAndDismiss closes it after a menu choice.
     */
    internal var dismissPopup: PopupMenuDialog? = null
    /**
     * Created through viewModels(), so pdfPath, mode, adLoaded and the flows survive a
     * configuration change while the activity is recreated.
     */
    val viewModel: PdfReaderViewModel by viewModels()
    /**
     * Read by ScrollControlledLayoutManager.canScrollVertically, so setting it to false freezes
     * vertical scrolling of any list that uses that manager.
     */
    @JvmField internal var scrollEnabled: Boolean = true

    /**
     * Exposed to other code only through the listener getter.
     */
    private val documentLoader: NavButtonStateListener = NavButtonStateListener(this)

    /**
     * Builds the binding without generated lookup code. Each view is found by id under its parent,
     * and the first missing one throws a NullPointerException whose message ends with that id's
     * resource name.
     */
    override fun createBinding(): PdfViewerBinding {
        // Inflated with no parent and not attached, so the root's layout params are not resolved
        // against any container at this point.
        val rootView = layoutInflater.inflate(R.layout.activity_pdf_reader, null, false)

        // A missing view fails with the name of its id.
        fun missingView(parent: View, id: Int) =
            NullPointerException(c_2.I("") + parent.resources.getResourceName(id))

        // Every lookup below follows the same rule: a null result aborts binding creation through
        // missingView.
        val customBar = c_2.Q<CustomBar>(R.id.custom_bar, rootView) ?: throw missingView(rootView, R.id.custom_bar)

        val actionButton = c_2.Q<AppCompatImageView>(R.id.btn_edit_fab, rootView) ?: throw missingView(rootView, R.id.btn_edit_fab)

        val searchOverlay = c_2.Q<ConstraintLayout>(R.id.layout_search_overlay, rootView) ?: throw missingView(rootView, R.id.layout_search_overlay)

        // Looked up only to prove the view exists, because the binding has no field for it.
        c_2.Q<AppCompatImageView>(R.id.img_empty, rootView) ?: throw missingView(rootView, R.id.img_empty)

        val icon = c_2.Q<AppCompatImageView>(R.id.img_viewer_icon, rootView) ?: throw missingView(rootView, R.id.img_viewer_icon)

        val label = c_2.Q<LinearLayout>(R.id.layout_ads, rootView) ?: throw missingView(rootView, R.id.layout_ads)

        // The included scrollbar layout gets its own nested binding over the include's root view.
        val scrollbarPanel = ScrollbarPanelBinding.bind(
            c_2.Q<View>(R.id.include_scrollbar, rootView) ?: throw missingView(rootView, R.id.include_scrollbar)
        )

        val toolbarView = c_2.Q<View>(R.id.include_top_bar, rootView) ?: throw missingView(rootView, R.id.include_top_bar)
        // Toolbar ids are searched under the include's root, so a missing one is reported against
        // that root rather than the activity layout.
        val toolbar = toolbarView.let { root ->
            val doneButton = c_2.Q<AppCompatButton>(R.id.btn_done, root) ?: throw missingView(root, R.id.btn_done)
            val secondaryIcon = c_2.Q<AppCompatImageView>(R.id.btn_redo, root) ?: throw missingView(root, R.id.btn_redo)
            val primaryIcon = c_2.Q<AppCompatImageView>(R.id.btn_undo, root) ?: throw missingView(root, R.id.btn_undo)
            // Checked for presence only and not stored.
            c_2.Q<ConstraintLayout>(R.id.layout_toolbar_bar, root) ?: throw missingView(root, R.id.layout_toolbar_bar)
            val searchBar = c_2.Q<ConstraintLayout>(R.id.layout_search_bar, root) ?: throw missingView(root, R.id.layout_search_bar)
            val headerLayout = c_2.Q<ConstraintLayout>(R.id.layout_toolbar_actions, root) ?: throw missingView(root, R.id.layout_toolbar_actions)
            val searchInput = c_2.Q<AppCompatEditText>(R.id.edit_search, root) ?: throw missingView(root, R.id.edit_search)
            val searchActionIcon = c_2.Q<AppCompatImageView>(R.id.img_search_action, root) ?: throw missingView(root, R.id.img_search_action)
            val closeIcon = c_2.Q<AppCompatImageView>(R.id.img_back, root) ?: throw missingView(root, R.id.img_back)
            val searchIcon = c_2.Q<AppCompatImageView>(R.id.img_more, root) ?: throw missingView(root, R.id.img_more)
            val nextIcon = c_2.Q<AppCompatImageView>(R.id.img_search, root) ?: throw missingView(root, R.id.img_search)
            val backIcon = c_2.Q<AppCompatImageView>(R.id.img_rotate, root) ?: throw missingView(root, R.id.img_rotate)
            // Checked for presence only and not stored.
            c_2.Q<AppCompatImageView>(R.id.img_extra, root) ?: throw missingView(root, R.id.img_extra)
            val titleText = c_2.Q<AppCompatTextView>(R.id.text_title, root) ?: throw missingView(root, R.id.text_title)

            // The include's root must be a ConstraintLayout, otherwise this cast throws a
            // ClassCastException.
            SecondaryPanelBinding(
                root = root as ConstraintLayout,
                doneButton = doneButton,
                secondaryIcon = secondaryIcon,
                primaryIcon = primaryIcon,
                searchBar = searchBar,
                headerLayout = headerLayout,
                searchInput = searchInput,
                searchActionIcon = searchActionIcon,
                closeIcon = closeIcon,
                searchIcon = searchIcon,
                nextIcon = nextIcon,
                backIcon = backIcon,
                titleText = titleText
            )
        }

        val topPanel = c_2.Q<LinearLayout>(R.id.layout_top_panel, rootView) ?: throw missingView(rootView, R.id.layout_top_panel)

        val bottomPanel = c_2.Q<LinearLayout>(R.id.layout_bottom_panel, rootView) ?: throw missingView(rootView, R.id.layout_bottom_panel)

        val pdfView = c_2.Q<PDFView>(R.id.pdf_view, rootView) ?: throw missingView(rootView, R.id.pdf_view)

        val recyclerView = c_2.Q<RecyclerView>(R.id.recycler_thumbnails, rootView) ?: throw missingView(rootView, R.id.recycler_thumbnails)

        // Checked for presence only and not stored.
        c_2.Q<AppCompatTextView>(R.id.text_empty, rootView) ?: throw missingView(rootView, R.id.text_empty)

        val pageLabel = c_2.Q<AppCompatTextView>(R.id.text_page_label, rootView) ?: throw missingView(rootView, R.id.text_page_label)

        // The inflated layout's root must also be a ConstraintLayout for this cast to succeed.
        return PdfViewerBinding(
            root = rootView as ConstraintLayout,
            customBar = customBar,
            actionButton = actionButton,
            searchOverlay = searchOverlay,
            icon = icon,
            label = label,
            scrollbarPanel = scrollbarPanel,
            toolbar = toolbar,
            topPanel = topPanel,
            bottomPanel = bottomPanel,
            pdfView = pdfView,
            recyclerView = recyclerView,
            pageLabel = pageLabel
        )
    }

    /**
     * Must run before showToolbar, hideToolbar or onBackPressed use these fields, because
     * AnimationHelper otherwise receives null.
     */
    override fun loadAnimations() {
        toolbarEnterAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.toolbar_enter)
        toolbarExitAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.toolbar_exit)
        searchEnterAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.search_enter)
        searchExitAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.search_exit)
        buttonEnterAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.button_enter)
        buttonExitAnim = AnimationUtils.loadAnimation(this, com.zalvifen.focus.R.anim.button_exit)
    }

    /**
     * Every toolbar control gets its own ToolbarClickListener, and the integer from 0 to 8 selects
     * which action it performs. Reusing an index would send two controls to the same action.
     */
    override fun setupListeners() {
        val toolbar = binding.toolbar

        toolbar.apply {
            // An empty click listener makes the toolbar root consume taps, so they do not reach
            // the document view beneath it.
            root.setOnClickListener {}
            root.setBackgroundResource(R.color.toolbar_background)

            backIcon.run {
                setImageResource(R.drawable.ic_rotate)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 0))
            }

            nextIcon.run {
                setImageResource(R.drawable.ic_search)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 1))
            }

            closeIcon.run {
                setImageResource(R.drawable.ic_back)
                visibility = View.VISIBLE
                setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 2))
            }

            searchIcon.run {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_more)
                setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 3))
            }

            doneButton.run {
                setText(R.string.action_save)
                setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 4))
            }

            searchActionIcon.setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 5))
            // Key presses in the search field go to an EnterKeyListener bound to the toolbar
            // binding with index 1.
            searchInput.setOnKeyListener(EnterKeyListener(toolbar, 1))
        }
        binding.apply {
            // The custom bar and the scrollbar's seek progress both report through a
            // ReaderBarListener built with index 1.
            customBar.listener = ReaderBarListener(this@PDFReaderPageAct, 1)
            scrollbarPanel.scrollbar.setSeekbarProgressListener(ReaderBarListener(this@PDFReaderPageAct, 1))

            actionButton.setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 6))
            toolbar.primaryIcon.setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 7))
            toolbar.secondaryIcon.setOnClickListener(ToolbarClickListener(this@PDFReaderPageAct, 8))
        }
    }

    /**
     * Starts the three document-opening flows as separate coroutines, so none waits for another.
     * readIntentExtras later emits the launch record or URI into the model's flows.
     */
    override fun startBackgroundJobs() {
        e_2.k(this).launch(block = FileOpenFlow(this, null) as suspend CoroutineScope.() -> Unit)
        e_2.k(this).launch(block = UriOpenFlow(this, null) as suspend CoroutineScope.() -> Unit)
        e_2.k(this).launch(block = PasswordRequestFlow(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * If ActivityStack reports no main page, MainPageAct is started before this activity finishes,
     * so leaving the reader does not end with no main screen. The deferred call coroutine is
     * launched before finish() is called.
     */
    internal fun exitPage() {
        if (!ActivityStack.instance.hasMainPage()) {
            c_2.y0(c_2.z0(Intent(), MainPageAct::class.java), this, false)
        }
        e_2.k(this).launch(block = DeferredCallCoroutine(null) as suspend CoroutineScope.() -> Unit)
        finish()
    }

    /**
     * launchWhenStarted runs the dialog launcher only while the lifecycle is at least STARTED and
     * suspends it otherwise. The callback receives the Boolean outcome.
     */
    fun launchAction(callback: (Boolean) -> Any?) {
        e_2.k(this).launchWhenStarted(PageInfoDialogLauncher(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The top and bottom panels always animate in, and the floating action button only does so
     * when withButton is true.
     */
    internal fun showToolbar(withButton: Boolean) {
        if (withButton) {
            (binding.actionButton to buttonEnterAnim).run { AnimationHelper.show(first, second) }
        }
        (binding.bottomPanel to toolbarEnterAnim).run { AnimationHelper.show(first, second) }
        (binding.topPanel to searchEnterAnim).run { AnimationHelper.show(first, second) }
    }

    /**
     * Records the event with the current path, closes the viewer on the IO dispatcher in a scope
     * not tied to this activity, leaves edit mode, and then restarts the document through
     * LoadingPageAct.
     */
    internal fun reloadDocument() {
        val currentModel = viewModel
        PdfReaderViewModel.trackEvent(c_2.I(""), currentModel.pdfPath)

        val pdfView = binding.pdfView
        CoroutineScope(Dispatchers.IO).launch(block = ViewerCloseJob(pdfView, false, null))
        binding.customBar.stopEdit()

        val model = viewModel
        val intent = c_2.D(LoadingPageAct::class.java)
        c_2.d(intent, PdfReaderViewModel.EXTRA_FROM to model.pdfPath)
        // The job flag sent back is 2 in single mode and 3 otherwise. The value 3 is also the
        // default that readIntentExtras uses when the extra is absent.
        c_2.d(intent, PdfReaderViewModel.EXTRA_JOB_FLAG to if (model.isSingleMode()) 2 else 3)
        c_2.y0(intent, this, false)
    }

    /**
     * Hides both panels. The action button is hidden only when withButton is true and adLoaded is
     * false, so a document opened from a URI keeps its button visible.
     */
    internal fun hideToolbar(withButton: Boolean) {
        (binding.bottomPanel to toolbarExitAnim).run { AnimationHelper.hide(first, second) }
        (binding.topPanel to searchExitAnim).run { AnimationHelper.hide(first, second) }

        if (withButton && !viewModel.adLoaded) {
            (binding.actionButton to buttonExitAnim).run { AnimationHelper.hide(first, second) }
        }
    }

    /**
     * Back does nothing while a result is pending. Otherwise the first matching case wins: an open
     * search bar, then edit mode, then leaving the page.
     */
    override fun onBackPressed() {
        if (viewModel.resultPending) return

        val toolbar = binding.toolbar

        when {
            // Closing search clears the query, hides the search bar and overlay, restores the
            // rotate and more icons, turns off the bar's navigate mode, and drops search results
            // and their overlay views from the PDF view.
            toolbar.searchBar.visibility == View.VISIBLE -> {
                toolbar.searchInput.setText("")
                toolbar.searchBar.visibility = View.GONE
                binding.searchOverlay.visibility = View.GONE
                toolbar.backIcon.visibility = View.VISIBLE
                toolbar.searchIcon.visibility = View.VISIBLE
                binding.customBar.navigateMode = false
                binding.pdfView.setPdfSearchResult(null)
                binding.pdfView.clearViews()

                if (!viewModel.adLoaded) {
                    (binding.actionButton to buttonExitAnim).run { AnimationHelper.hide(first, second) }
                }
            }
            // A missing core or document counts as having no unsaved changes, so edit mode ends
            // without a prompt.
            binding.customBar.editing -> {
                val v = binding.pdfView
                val hasUnsavedChanges = v.core?.document?.hasUnsavedChanges() ?: false

                // The save prompt appears only when the document has unsaved changes and the
                // current page holds annotations that are not yet flagged. Both buttons route back
                // through indexed actions numbered 4.
                if (hasUnsavedChanges && (v.core?.hasUnflaggedAnnotationsOnPage(v.currentPage) ?: false)) {
                    SaveChangesDialog().apply {
                        leftButtonClick = DeferredTask(4, this@PDFReaderPageAct, this)
                        rightButtonClick = PageActAction(this@PDFReaderPageAct, 4)
                        show(this@PDFReaderPageAct.supportFragmentManager)
                    }
                    // Returning here keeps edit mode active until the user picks a button in the
                    // dialog.
                    return
                }
                // With nothing to save, edit mode stops and a coroutine waits for the page to
                // settle.
                binding.customBar.stopEdit()
                e_2.k(this).launch(block = PageSettledWaiter(this, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // Exiting goes through launchAction only for a non-single document that is not
                // loading and whose mode is neither 4 nor 5. For example, mode 4 always leaves
                // through exitPage.
                val needsExitAction = !viewModel.isSingleMode() && !isLoading &&
                    viewModel.mode != 4 && viewModel.mode != 5

                if (needsExitAction) {
                    EventTracker.track(c_2.I(""), viewModel.logLabel)
                    launchAction(PageActCallback(this, 0))
                } else {
                    EventTracker.track(c_2.I(""), viewModel.logLabel)
                    exitPage()
                }
            }
        }
    }

    /**
     * Releases rendering resources in a fixed order before super.onDestroy() runs: pager page
     * views, the pager renderer, the viewer core, the thumbnail renderer, then the visible and
     * pooled thumbnail holders.
     */
    override fun onDestroy() {
        val pdfView = binding.pdfView

        // Each child page view has its render scope cancelled before its bitmaps are recycled. The
        // page and slice bitmaps are always present, and the patch and cached bitmaps are
        // optional.
        pdfView.pageView?.let { pagerView ->
            for (i in 0 until pagerView.childViews.size()) {
                (pagerView.childViews.valueAt(i) as PageView).apply {
                    renderScope.cancel()
                    pageBitmap.recycle()
                    sliceBitmap.recycle()
                    patchBitmap?.recycle()
                    cachedBitmap?.recycle()
                }
            }
            // The renderer's full and part bitmaps are recycled and then set to null, so any later
            // read sees null instead of a recycled bitmap.
            pagerView.renderer.let {
                it.fullBitmap?.recycle()
                it.fullBitmap = null
                it.partBitmap?.recycle()
                it.partBitmap = null
            }
        }

        // The page is destroyed before the document that owns it.
        pdfView.core?.let {
            it.page?.destroy()
            it.document?.destroy()
        }

        // The thumbnail adapter's renderer holds its own page and document, which are destroyed
        // the same way.
        fragment?.let {
            it.renderer?.let { core ->
                core.page?.destroy()
                core.document?.destroy()
            }
        }

        // For each visible thumbnail holder, the image is cleared from its view before its bitmap
        // is recycled, so the view does not draw a recycled bitmap. Its rendered flag is also
        // reset and its render scope cancelled.
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager?.let { layoutManager ->
                for (i in 0 until layoutManager.childCount) {
                    layoutManager.getChildAt(i)?.let { view ->
                        (recyclerView.getChildViewHolder(view) as PdfPageViewHolder).run {
                            itemBinding.thumbnail.setImageBitmap(null)
                            itemBinding.thumbnail.invalidate()
                            isRendered = false
                            renderScope.cancel()
                            bitmap?.recycle()
                        }
                    }
                }
            }
        }

        // Drains pooled holders of view type 0 only. The loop count is taken once at the start,
        // and each getRecycledView call removes one holder from the pool.
        for (i in 0 until binding.recyclerView.recycledViewPool.getRecycledViewCount(0)) {
            (binding.recyclerView.recycledViewPool.getRecycledView(0) as PdfPageViewHolder).run {
                itemBinding.thumbnail.setImageBitmap(null)
                itemBinding.thumbnail.invalidate()
                isRendered = false
                renderScope.cancel()
                bitmap?.recycle()
            }
        }

        super.onDestroy()
    }

    /**
     * After stopping, the page currently shown is written into the record's source metadata, and
     * FileMetaSaver persists it in a coroutine. Nothing is saved when there is no record or
     * source.
     */
    override fun onStop() {
        super.onStop()

        viewModel.getCurrentRecord()?.let { record ->
            record.source?.let { meta ->
                meta.page = binding.pdfView.currentPage
                e_2.k(this).launch(block = FileMetaSaver(meta, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * Fills the view model from the launch intent. The path becomes empty when absent and the mode
     * defaults to 3. A passed record is copied in a coroutine before the flows are fed.
     */
    override fun readIntentExtras() {
        val launchIntent = intent

        viewModel.apply {
            val record = launchIntent.getParcelableExtra<ParcelableRecord>(PdfReaderViewModel.EXTRA_PDF_FILE)
            pdfPath = launchIntent.getStringExtra(PdfReaderViewModel.EXTRA_FROM).orEmpty()
            mode = launchIntent.getIntExtra(PdfReaderViewModel.EXTRA_JOB_FLAG, 3)
            record?.also {
                c_2.W(this).launch(block = CopyRecordCoroutine(it, null))
            }
            from = c_2.I(if (isSingleMode()) "" else "")

            PdfReaderViewModel.trackEvent(c_2.I(if (isSingleMode()) "" else ""), pdfPath)
        }

        // A record extra takes precedence. The URI extra is read only when there is no record, and
        // an empty URI string is ignored.
        viewModel.run {
            launchIntent.getParcelableExtra<ParcelableRecord>(PdfReaderViewModel.EXTRA_PDF_FILE)?.also {
                recordFlow.tryEmit(it)
            } ?: run {
                launchIntent.getStringExtra(PdfReaderViewModel.EXTRA_PDF_URI)?.takeIf { it.isNotEmpty() }?.also {
                    // Marking adLoaded for URI opens keeps the action button on screen in
                    // hideToolbar and onBackPressed.
                    adLoaded = true
                    uriFlow.tryEmit(it)
                }
            }
        }

        // Logs an analytics event when the current record's path lies under a folder inside the
        // app's private files directory.
        viewModel.getCurrentRecord()?.let {
            val context = AppContext.get()
            if (it.path.startsWith(File(context.filesDir, c_2.I("")).path, false)) {
                AnalyticsLogger.logEvent(
                    c_2.I(""),
                    params = mapOf(c_2.I("") to viewModel.logLabel)
                )
            }
        }

        // Starts the page loader for the entry source, with page state callbacks on index 0, only
        // when the model enables the open loader.
        PageLoader.load(this, viewModel.from, PageStateListener(this, 0), viewModel.isOpenLoaderEnabled())
    }

    /**
     * Stores the note, or an empty string when it is null, on the current record, and then runs
     * LoadDocumentContent in a coroutine with either the record or the URI.
     */
    internal fun loadDocument(record: ParcelableRecord?, uri: Uri?, note: String?) {
        if (record == null && uri == null) {
            c_2.I("")
            c_2.I("")
        }

        viewModel.getCurrentRecord()?.let { it.note = note.orEmpty() }
        e_2.k(this).launch { LoadDocumentContent(record, this@PDFReaderPageAct, note.orEmpty(), uri).invoke() }
    }

    /**
     * Builds and shows a popup anchored to the action button, 150 wide, with no divider or dimming
     * and spacing 1. It holds a spacing item, a page-info action and a clickable item. For
     * example, if dpToPx(8.0f) returns 16.0, the offset is -16.
     */
    internal fun showPopupMenu(enabled: Boolean) {
        try {
            val builder = PopupBuilder()
            val anchor = binding.actionButton

            // The builder refuses every change once the popup has been built.
            val created = builder.created
            if (created) throw PopupBuildException("Already created. rebuild a new one.")
            val config = builder.config
            config.anchor = anchor
            if (created) throw PopupBuildException("Already created. rebuild a new one.")
            config.width = 150

            val offset = -(DimensUtils.dpToPx(8.0f)).toInt()
            val createdNow = builder.created
            if (createdNow) throw PopupBuildException("Already created. rebuild a new one.")
            if (offset < 0) {
                builder.config.offset = 0
            }
            val currentConfig = builder.config
            currentConfig.offset = offset
            currentConfig.showDivider = false
            if (createdNow) throw PopupBuildException("Already created. rebuild a new one.")
            currentConfig.spacing = 1
            if (createdNow) throw PopupBuildException("Already created, rebuild a new one.")
            currentConfig.dim = false

            builder.add(SpacingItem(30, -30))
            builder.add(ActionItem(getString(R.string.menu_page_info), PageActAction(this, 2), 0))
            builder.add(ClickItem(PageActAction(this, 3)))

            // The listener is given the enabled flag, which is the only thing that differs between
            // showHint and other callers.
            val listener = ReaderDialogListener(this, enabled)
            if (builder.created) throw PopupBuildException("Already created, rebuild a new one.")
            builder.listener = listener

            // The built popup is kept so trackAndDismiss can close it later.
            dismissPopup = builder.build()
            dismissPopup!!.show(this)
        } catch (e: Exception) {
            c_2.I("")
            c_2.I("")
            e.message
        }
    }

    /**
     * Called instead of recreation only for changes the activity handles itself. It passes the
     * orientation to the thumbnail adapter and then lays out the PDF view again.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment?.setLandscape(true)
        } else {
            fragment?.setLandscape(false)
        }

        binding.pdfView.relayout()
    }

    /**
     * Logs a click event, then performs a click on the action button, which runs its index 6
     * toolbar action, and finally closes the popup.
     */
    internal fun trackAndDismiss(event: String) {
        AnalyticsLogger.logEvent(c_2.I(""), EventType.CLICK, mapOf(c_2.I("") to event))

        binding.actionButton.performClick()
        dismissPopup?.dismiss()
    }

    /**
     * i is the 1-based current page and j is the page count, while the scrollbar is 0-based. For
     * example, i=3 and j=10 give max 9, progress 2 and a visible counter reading 3 and 10. With
     * j=1, the label, icon and scrollbar are hidden.
     */
    internal fun updatePageIndicator(i: Int, j: Int) {
        val isVisible = if (j >= 2) View.VISIBLE else View.GONE

        binding.pageLabel.visibility = isVisible
        binding.icon.visibility = isVisible
        binding.scrollbarPanel.scrollbar.setSeekbarMax(j - 1)
        binding.scrollbarPanel.container.visibility = isVisible
        binding.scrollbarPanel.scrollbar.setProgress(i - 1)
        binding.pageLabel.text = getString(
            R.string.format_page_counter,
            i,
            j
        )
    }

    /**
     * Uses the same gate as back navigation. In single mode or modes 4 and 5, fn runs at once.
     * Otherwise, a non-silent call shows a bottom sheet whose continue button runs fn through a
     * deferred task numbered 5, restarts the toolbar hide job, and starts the exit loader with
     * page state callbacks on index 1. A silent call only starts the exit loader with a
     * ResourceReleaser callback and does not call fn here.
     */
    internal fun requireDocumentAccess(silent: Boolean, fn: () -> Any?) {
        if (!viewModel.isSingleMode() &&
            (viewModel.mode != 4 &&
            viewModel.mode != 5)) {
            if (!silent) {
                val dialog = BottomSheetDialog().apply {
                    onContinue = DeferredTask(5, this@PDFReaderPageAct, fn)
                    show(this@PDFReaderPageAct.supportFragmentManager, c_2.I(""))
                }

                bottomSheet = dialog
                loadJob?.cancel()
                loadJob = e_2.k(this).launch(block = DelayedToolbarHide(this, null) as suspend CoroutineScope.() -> Unit)

                PageLoader.load(
                    this,
                    c_2.I(""),
                    PageStateListener(this, 1),
                    viewModel.isExitLoaderEnabled()
                )
            } else {
                PageLoader.load(
                    this,
                    c_2.I(""),
                    ResourceReleaser(),
                    viewModel.isExitLoaderEnabled()
                )
            }
        } else {
            fn()
        }
    }

    fun getViewBinding(): PdfViewerBinding = binding

    fun getViewState(): PdfReaderViewModel = viewModel

    /**
     * Gives outside code the NavButtonStateListener created with this activity.
     */
    val listener: NavButtonStateListener get() = documentLoader

    /**
     * Reads and writes the same fragment field that configuration changes and onDestroy use.
     */
    var adapter: PdfThumbnailAdapter?
        get() = fragment
        set(value) { fragment = value }

    /**
     * Reads the current resources configuration, so it reflects the latest orientation after a
     * rotation.
     */
    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    val activityContext: android.content.Context get() = this

    fun dialogManager() = supportFragmentManager

    /** Writes the user's markup into the open file. */
    fun saveDocument() {
        // Returns without doing anything when the viewer has no core.
        val core = binding.pdfView.core ?: return
        // Saving runs in a coroutine, so saveDocument returns before the file has been written.
        e_2.k(this).launch { core.removeOwnAnnotationsAndSave(core.fileName, true) }
    }

    /**
     * Shows the same popup as showPopupMenu, with its listener enabled.
     */
    fun showHint() = showPopupMenu(true)

    fun fragmentManager() = supportFragmentManager

    fun getPopupMenu(): PopupMenuDialog? = dismissPopup

    fun viewBinding(): PdfViewerBinding = binding

    /**
     * Static forwarders for Java callers. loadDocument and openUri both reach the same instance
     * method with the same arguments.
     */
    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun getBinding(activity: PDFReaderPageAct): PdfViewerBinding = activity.binding

        @JvmStatic
        fun bindingOf(activity: PDFReaderPageAct): PdfViewerBinding = activity.binding

        @JvmStatic
        fun loadDocument(activity: PDFReaderPageAct, record: ParcelableRecord?, uri: Uri?, note: String?) =
            activity.loadDocument(record, uri, note)

        @JvmStatic
        fun openUri(activity: PDFReaderPageAct, record: ParcelableRecord?, uri: Uri?, note: String?) =
            activity.loadDocument(record, uri, note)

        @JvmStatic
        fun requireDocumentAccess(activity: PDFReaderPageAct, silent: Boolean, fn: () -> Any?) =
            activity.requireDocumentAccess(silent, fn)

        @JvmStatic
        fun showPopupMenu(activity: PDFReaderPageAct, enabled: Boolean) = activity.showPopupMenu(enabled)

        @JvmStatic
        fun updatePageIndicator(activity: PDFReaderPageAct, i: Int, j: Int) = activity.updatePageIndicator(i, j)
    }
}
