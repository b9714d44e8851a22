/*
 * Hosts an InkGestureView pager over a PdfAnnotator core. openDocument and openFromSource build
 * the core in a suspend call, then showPages creates the pager with its adapter, starting page and
 * page listener. The core's callback receives two annotation flags through onStateChanged after
 * opening, clearing and deleting. Other methods pass search results, edit type and page status to
 * the pager, reset its children, delete annotations written by the core's author and save a copy,
 * and test pages for text through MuPDF structured text while holding a lock on the core.
 */
package com.zalvifen.focus.ui.view.viewer

import actions.Action
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.StructuredText
import com.bumptech.glide.c_2
import editmode.EditType
import editmode.PageStatus
import app.data.ParcelableRecord
import app.pdf4.InkGestureView
import pages.PdfPagerAdapter
import pages.PdfView
import app.pdf3.ContentSeekableStream
import app.pdf3.PdfAnnotator
import pdfcore.PdfPageListener
import app.pdf.NavButtonStateListener
import app.pdf.ToolStateUpdater
import util.state.ListHolder

class PDFView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Used as the opening page when none is given and as currentPage while there is no pager.
         */
        const val DEFAULT_PAGE = 0 // 默认页面
    }

    /**
     * Null until showPages runs; each showPages call builds a new pager and adds it as a child.
     */
    var pageView: InkGestureView? = null
    /**
     * Null until a document opens; openDocument can store null when createCore fails, and then
     * showPages returns early.
     */
    var core: PdfAnnotator? = null
    var password: String? = null

    /**
     * Held here so that showPages and setListener can hand it to the pager.
     */
    @JvmField
    var listener: PdfPageListener? = null

    /*===========================
     *          初始化
     *===========================*/
    // 导入文件
    suspend fun openDocument(uri: Uri?, ex: String, listener: NavButtonStateListener?, initial: Action?) {
        // The initial action runs even when createCore returned null and no pages were shown.
        core = createCore(uri, ex)
        showPages(DEFAULT_PAGE, listener)
        if (initial != null) {
            initial.invoke()
        }
    }

    // 从文件源中导入
    suspend fun openFromSource(uri: ParcelableRecord?, ex: String, listener: NavButtonStateListener?, initial: ToolStateUpdater?) {
        if (uri != null) {
            // A failed open returns before replacing the current core and skips the initial
            // updater.
            val created = createCoreFromSource(uri, ex) ?: return
            core = created
            // Opens at the source's saved page, e.g. source.page 7 opens page 7, and falls back to
            // page 0 when either the source or its page is null.
            val pg = if (uri.source != null) uri.source?.page ?: DEFAULT_PAGE else DEFAULT_PAGE
            showPages(pg, listener)
            if (initial != null) {
                initial.invoke()
            }
        }
    }

    // 展示资源
    fun showPages(page: Int, listener: NavButtonStateListener?) {
        // Without a core no pager is created and the listener is not told anything.
        core ?: return
        core?.callback = listener
        // Both annotation flags are reported false before any page is displayed.
        listener?.onStateChanged(false, false)

        // 创建一个主页面
        val context = context
        pageView = InkGestureView(context)
        val adapter = PdfPagerAdapter(context, core!!)
        pageView!!.setAdapter(adapter) // 设置适配器
        // The starting page is set before the listener is attached and before the pager joins the
        // view tree.
        pageView!!.displayedViewIndex = page

        // 注册监听器
        pageView!!.listener = this.listener
        addView(pageView)
    }


    /*===========================
     *       Library接口
     *===========================*/
    /**
     * 创建文档内容
     * @param uri 导入文件位置
     * @return 文档内容
     */
    suspend fun createCore(uri: Uri?, ex: String): PdfAnnotator? {
        return try {
            // A null uri makes the !! throw, which is caught like any opening failure and turns
            // into a null result.
            PdfAnnotator().runOnDispatcher(ContentSeekableStream(context, uri!!), c_2.I(""), ex)
        } catch (ignored: Exception) {
            null
        }
    }

    // 从文件源中创建内容
    suspend fun createCoreFromSource(uri: ParcelableRecord, ex: String): PdfAnnotator? {
        return try {
            // uri.author feeds the password, the stream and the fileName, and uri.key is passed as
            // the second argument.
            password = uri.author
            PdfAnnotator().runOnDispatcher(ContentSeekableStream(uri.author), uri.key, ex)?.apply {
                // deleteAnnotations saves a copy only when fileName is non-null, and createCore
                // does not set it.
                fileName = uri.author
            }
        } catch (e: Exception) {
            c_2.I("")
            c_2.I("")
            e.message
            null
        }
    }

    /**
     * Every child in childViews must be a PdfView, or the cast throws; each gets the pager's
     * current searchBoxes.
     */
    fun updateSearchBoxes() { // 更新搜索框
        pageView?.apply {
            for (i in 0 until childViews.size()) {
                childViews.keyAt(i)
                (childViews.valueAt(i) as PdfView).setSearchBoxes(searchBoxes)
            }
        }
    }

    fun clearViews() {
        // 清除页面视图
        pageView?.apply {
            // Resets zoom to 1, scroll offsets to 0 and drops all ink strokes before the children
            // are released.
            resetting = true
            scale = 1.0f
            scrollOffsetX = 0
            scrollOffsetY = 0
            pendingDraw = false
            inkState.strokes.clear()
            val views = childViews
            val viewCount = views.size()
            for (i in 0 until viewCount) {
                val child = views.valueAt(i) as View
                if (child is PdfView) {
                    child.clearRender()
                    val image = child.pageImage
                    if (image != null) {
                        image.setImageBitmap(null)
                        image.invalidate()
                    }
                    child.pageLoaded = false
                }
                // removeViewInLayout skips a layout pass per child; one requestLayout follows
                // after the caches are cleared.
                removeViewInLayout(child)
            }
            views.clear()
            pageCache.clear()
            requestLayout()
        }
        // 刷新注释状态
        if (core != null) {
            // Reads displayedViewIndex, which the reset leaves unchanged, to refresh the
            // annotation flags for that page.
            val currentPage = currentPage
            val callback = core!!.callback
            if (callback != null) {
                val hasUnflaggedAnnotations: Boolean = core!!.hasUnflaggedAnnotationsOnPage(currentPage)
                val page = core!!.document?.loadPage(currentPage)
                val pdfPage = if (page is PDFPage) page else null
                val hasFlaggedAnnotations = pdfPage != null && core!!.hasFlaggedAnnotations(pdfPage)
                callback.onStateChanged(hasUnflaggedAnnotations, hasFlaggedAnnotations)
            }
        }
    }

    /**
     * Removes every annotation whose author equals core.authorName on all pages, then, only if one
     * was removed, cancels the displayed page's render and saves a copy under fileName.
     */
    suspend fun deleteAnnotations() {
        val core = this.core
        var hadAnnotations = false
        if (core != null) {
            var deleted = false
            if (core.document != null) {
                // 删除所有页中由当前作者创建的注释
                try {
                    for (i in 0 until core.pageCount) {
                        val page = core.document!!.loadPage(i)
                        val pdfPage = if (page is PDFPage) page else null
                        if (pdfPage != null) {
                            val annotations = pdfPage.annotations
                            if (annotations != null) {
                                for (annotation in annotations) {
                                    // A failure on one annotation skips only that annotation; a
                                    // failure outside this loop ends the page scan, keeping
                                    // deletions already made.
                                    try {
                                        if (annotation.author == core.authorName) {
                                            pdfPage.deleteAnnotation(annotation)
                                            deleted = true
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                }
                                // Pages are destroyed only when their annotation list is non-null.
                                pdfPage.destroy()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                if (deleted) {
                    // Both flags are reported false once anything was deleted.
                    core.callback?.onStateChanged(false, false)
                }
            }
            hadAnnotations = deleted
        }
        if (!hadAnnotations) return

        (pageView?.displayedView as? PdfView)?.cancelRender()
        this.core?.let { c_ ->
            c_.fileName?.let { name ->
                c_.saveDocumentCopy(name)
            }
        }
    }

    /**
     * Both this and supportsTextTool give the same answer as pageHasText.
     */
    fun hasText(page: Int): Boolean = pageHasText(page)

    /** The text tools work on [page] only when it has text. */
    fun supportsTextTool(page: Int): Boolean = pageHasText(page)

    fun pageHasText(page: Int): Boolean {
        val core = this.core
        var hasText = false
        if (core != null) {
            // Locks the core so the page is not loaded while other code holding the same lock uses
            // it.
            val found = synchronized(core) {
                try {
                    var blocks: Array<StructuredText.TextBlock>? = null
                    val loaded = core.document?.loadPage(page)
                    if (loaded != null) {
                        val text = loaded.toStructuredText()
                        if (text != null) {
                            blocks = text.blocks
                        }
                    }
                    // True only when the structured text has at least one block; a missing core,
                    // page or text, or any exception, gives false.
                    val result = !(blocks == null || blocks.isEmpty())
                    loaded?.destroy()
                    result
                } catch (e: Exception) {
                    false
                }
            }
            if (found) {
                hasText = true
            }
        }
        return hasText
    }

    /*===========================
     *      Library拓展
     *===========================*/
    fun setPdfSearchResult(aHits: ListHolder?) { // 显示搜索结果
        pageView?.setSearchResultBoxes(aHits)
    }

    fun setEditType(editType: EditType?) { // 设置编辑类型
        pageView?.setEditType(editType)
    }

    fun setPageStatus(status: PageStatus) { // 设置页面状态
        pageView?.setPageStatus(status)
    }

    /**
     * Falls back to page 0 when no pager exists.
     */
    val currentPage: Int
        get() = pageView?.displayedViewIndex ?: DEFAULT_PAGE

    /**
     * Stores the listener for pagers built later and updates the current one.
     */
    fun setListener(listener: PdfPageListener?) {
        this.listener = listener
        pageView?.listener = listener
    }

    fun relayout() {
        pageView?.requestLayout()
    }

    /** Suspends until the view is laid out, so that the reader can go to a page. */
    suspend fun awaitSettled() {
        // Returns at once when already laid out with no layout pending; otherwise waits for the
        // next pre-draw, and the isActive check keeps a cancelled wait from being resumed.
        if (isLaidOut && !isLayoutRequested) return
        kotlinx.coroutines.suspendCancellableCoroutine<Unit> { cont ->
            androidx.core.view.OneShotPreDrawListener.add(this) { if (cont.isActive) cont.resumeWith(Result.success(Unit)) }
        }
    }
}
