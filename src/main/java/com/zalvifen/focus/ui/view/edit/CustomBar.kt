/*
 * Inflates one popup bar that shows either an edit toolbar or a search-navigation panel, chosen by
 * the editing and navigateMode flags through updateVisibility. Six clickable children get
 * ItemClickListener objects numbered 0 to 5 that point back at this bar. The listener is always
 * cast to EditBarListener, and its type picks the host: type 0 is cast to OfficeViewePageAct only
 * when navigating and is otherwise left alone, while any other type is a PDFReaderPageAct whose
 * binding panels are shown, hidden and animated as edit mode starts, stops or a tool is chosen.
 * navigate walks search hits within the current result page, then across result pages, and scrolls
 * the PDF view to the hit.
 */
package com.zalvifen.focus.ui.view.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.EditBarListener
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.bumptech.glide.c_2
import app.ui.binding.PdfViewerBinding
import editbar.EditListener
import editbar.ItemClickListener
import editmode.EditType
import editmode.PageStatus
import navigation.SearchDirection
import app.pdf.PdfReaderViewModel
import util.FileUtils

/**
 * 自定义栏
 * 用于编辑模式和导航模式
 */
class CustomBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var editLayout: LinearLayout
    lateinit var imageView0: AppCompatImageView
    lateinit var imageView1: AppCompatImageView
    /**
     * True while the edit toolbar is shown; turning navigateMode on clears it, and setEdit(true)
     * turns navigateMode off, so the two flags are kept from being true together.
     */
    var editing = false
    /**
     * -1 means nothing is selected; the value is passed to findViewById, so it acts as a child
     * view id, and findViewById returns null for -1.
     */
    var selectedIndex = -1
    /**
     * Every use casts this to EditBarListener, so any other EditListener implementation here
     * throws ClassCastException.
     */
    var listener: EditListener? = null
    lateinit var itemLayout0: LinearLayout
    lateinit var itemLayout1: LinearLayout
    lateinit var itemLayout2: LinearLayout
    lateinit var itemLayout3: LinearLayout
    lateinit var constraintPanel: ConstraintLayout

    /**
     * Turning navigation on drops edit mode; turning it off leaves editing as it is.
     */
    var navigateMode: Boolean = false
        set(value) {
            field = value
            if (value) editing = false
            updateVisibility()
        }

    /**
     * When false, selectItem accepts only EditType.TEXT and shows a toast for any other type.
     */
    var textToolEnabled = true

    init {
        // Inflated with attachToRoot false and added once by addView below, so the bar has exactly
        // one child.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_popup_bar, this, false)
        itemLayout0 = view.findViewById(R.id.edit_delete)
        itemLayout1 = view.findViewById(R.id.underline)
        itemLayout2 = view.findViewById(R.id.strikethrough)
        itemLayout3 = view.findViewById(R.id.edit_color)
        editLayout = view.findViewById(R.id.edit_layout)
        imageView0 = view.findViewById(R.id.edit_type)
        imageView1 = view.findViewById(R.id.edit_text)
        constraintPanel = view.findViewById(R.id.constraint_panel)
        addView(view)

        // Numbers 0 to 3 go to the four item rows and 4 and 5 to the two image views.
        itemLayout0.setOnClickListener(ItemClickListener(this, 0))
        itemLayout1.setOnClickListener(ItemClickListener(this, 1))
        itemLayout2.setOnClickListener(ItemClickListener(this, 2))
        itemLayout3.setOnClickListener(ItemClickListener(this, 3))
        imageView0.setOnClickListener(ItemClickListener(this, 4))
        imageView1.setOnClickListener(ItemClickListener(this, 5))

        // Both flags start false, so the whole bar begins as GONE.
        updateVisibility()
    }

    /**
     * Sets the flag, clears navigation when entering edit mode, refreshes visibility, then
     * rearranges the PDF reader host's panels; a type 0 host gets only the visibility change.
     */
    private fun setEdit(editing: Boolean) {
        this.editing = editing
        if (editing) navigateMode = false
        updateVisibility()
        listener?.let {
            val callback = it as EditBarListener
            when (callback.type) {
                0 -> {
                }

                else -> {
                    val ht = callback.listener as PDFReaderPageAct
                    // Entering edit mode hides the page, next and previous buttons and the page
                    // label, shows panelBar and leftBar, and plays the enter animation on the
                    // icon.
                    if (editing) {
                        val viewModel = ht.viewModel
                        PdfReaderViewModel.trackEvent(c_2.I(""), viewModel.analytics)
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.pageButton.visibility = View.GONE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.nextButton.visibility = View.GONE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.prevButton.visibility = View.GONE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.panelBar.visibility = View.VISIBLE
                        FileUtils.hideView(
                            (ht.binding as PdfViewerBinding).secondaryPanelBinding.pageLabel)
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.leftBar.visibility = View.VISIBLE
                        FileUtils.startEnterAnimation(
                            (ht.binding as PdfViewerBinding).icon,
                            ht.buttonEnterAnim
                        )
                    } else {
                        // Leaving edit mode re-enables scrolling, sets the page status to
                        // PageStatus.EDITING, restores the navigation buttons, panel layout, page
                        // list and page label, hides leftBar and plays the exit animation.
                        ht.scrollEnabled = true
                        (ht.binding as PdfViewerBinding).pdfView.setPageStatus(PageStatus.EDITING)
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.panelBar.visibility = View.GONE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.pageButton.visibility = View.VISIBLE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.nextButton.visibility = View.VISIBLE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.prevButton.visibility = View.VISIBLE
                        ((ht.binding as PdfViewerBinding).panelBinding.panelLayout as LinearLayout).visibility = View.VISIBLE
                        (ht.binding as PdfViewerBinding).recyclerView.visibility = View.VISIBLE
                        (ht.binding as PdfViewerBinding).secondaryPanelBinding.pageLabel.visibility = View.VISIBLE
                        FileUtils.hideView(
                            (ht.binding as PdfViewerBinding).secondaryPanelBinding.leftBar)
                        FileUtils.startExitAnimation(
                            (ht.binding as PdfViewerBinding).icon,
                            ht.buttonExitAnim
                        )
                    }
                }
            }
        }
    }

    fun startEdit() {
        setEdit(true)
    }

    fun stopEdit() {
        setEdit(false)
        // Clears the highlight of the chosen tool; with nothing selected the id is -1 and the
        // lookup returns null.
        val child = findViewById<View>(selectedIndex)
        child?.isSelected = false
        selectedIndex = -1
    }

    fun navigate(isReverse: Boolean) {
        listener?.let {
            val callback = it as EditBarListener
            val type = callback.type
            val listener = callback.listener
            when (type) {
                // Office hosts search through officeApplication in the chosen direction.
                0 -> if (isReverse) {
                    (listener as OfficeViewePageAct).officeApplication?.findBackward()
                } else {
                    (listener as OfficeViewePageAct).officeApplication?.findForward()
                }

                else -> {
                    val act = listener as PDFReaderPageAct
                    val searchDirection = if (isReverse) SearchDirection.BACKWARD else SearchDirection.FORWARD
                    val result = act.pageController
                    var found = false
                    if (result != null) {
                        // A step of 1 is handled as forward motion; any other step counts as
                        // backward when a new page is entered below.
                        val step = searchDirection.step
                        val pages = result.pages
                        // pageIndex is the position of the current result page number firstCount
                        // inside the list of result pages, not the page number itself.
                        val pageIndex = pages.indexOf(result.firstCount)
                        val quads = result.quads
                        val pageQuads = quads[pageIndex]
                        // 先在当前页中查找相邻的命中
                        val hitIndex = if (pageQuads != null && pageQuads.isNotEmpty()) {
                            // Indexing pageQuads serves as a bounds probe: with hitIndex 2, step 1
                            // and three hits on the page, index 3 throws and the search moves to
                            // another result page.
                            try {
                                val next = result.hitIndex + step
                                pageQuads[next]
                                next
                            } catch (e: Exception) {
                                -1
                            }
                        } else {
                            -1
                        }
                        if (hitIndex != -1) {
                            result.hitIndex = hitIndex
                            found = true
                        } else {
                            // 当前页没有更多命中时跳到相邻的结果页
                            var nextPage = pageIndex + step
                            // Same probe on the result-page list, so there is no wrap-around past
                            // the first or last result page.
                            try {
                                pages[nextPage]
                            } catch (e: Exception) {
                                nextPage = -1
                            }
                            if (nextPage != -1) {
                                // Moving forward lands on hit 0 of the new page; moving backward
                                // lands on its last hit, e.g. a page with 5 hits gives hitIndex 4.
                                var newHitIndex = 0
                                if (step != 1) {
                                    val nextQuads = quads[nextPage]
                                    if (nextQuads != null) {
                                        newHitIndex = nextQuads.size - 1
                                    }
                                }
                                result.hitIndex = newHitIndex
                                // firstCount stores the real page number taken from pages, keeping
                                // it in step with pageIndex for the next call.
                                result.firstCount = pages[nextPage]
                                found = true
                            }
                        }
                    }
                    if (found) {
                        // 滚动到结果所在的页
                        if (act.pageController!!.firstCount != act.binding.pdfView.currentPage) {
                            val pdfView = act.binding.pdfView
                            val page = act.pageController!!.firstCount
                            try {
                                pdfView.pageView?.setDisplayedViewIndex(page)
                            } catch (e: Exception) {
                                // A failed scroll is printed and the search boxes are still
                                // refreshed.
                                e.printStackTrace()
                            }
                        }
                        // 刷新搜索框
                        act.binding.pdfView.updateSearchBoxes()
                    } else {
                        // Reached when there is no pageController or no further hit in that
                        // direction.
                        FileUtils.showToast(R.string.msg_no_more_results)
                    }
                }
            }
        }
    }

    /**
     * Picking the already selected tool, or index -1, changes nothing.
     */
    fun selectItem(index: Int, status: PageStatus, editType: EditType?) {
        // 如果选中了自己则结束
        if (index != -1 && index != selectedIndex) {
            // 文字工具不可用时只允许文本类型
            if (textToolEnabled || EditType.TEXT == editType) {
                // 获取选中的索引然后修改选中状态
                val child0 = findViewById<View>(selectedIndex)
                // The previous choice is deselected before the new one is highlighted, so at most
                // one child tracked here is selected.
                child0?.isSelected = false
                val child1 = findViewById<View>(index)
                child1?.isSelected = true
                selectedIndex = index
                listener?.let {
                    val callback = it as EditBarListener
                    when (callback.type) {
                        0 -> {
                        }

                        else -> {
                            val ht = callback.listener as PDFReaderPageAct
                            val viewModel = ht.viewModel
                            PdfReaderViewModel.trackEvent(c_2.I(""), viewModel.analytics)
                            // Choosing a tool locks scrolling, shows panelBar, hides the panel
                            // layout and page list, and hands the status and edit type to the PDF
                            // view.
                            ht.scrollEnabled = false
                            (ht.binding as PdfViewerBinding).secondaryPanelBinding.panelBar.visibility = View.VISIBLE
                            ((ht.binding as PdfViewerBinding).panelBinding.panelLayout as LinearLayout).visibility = View.GONE
                            FileUtils.hideView(
                                (ht.binding as PdfViewerBinding).recyclerView)
                            (ht.binding as PdfViewerBinding).pdfView.setPageStatus(status)
                            (ht.binding as PdfViewerBinding).pdfView.setEditType(editType)
                            // Every type except TEXT shows the edit-mode hint.
                            if (EditType.TEXT != editType) {
                                FileUtils.showToast(R.string.msg_edit_mode_hint)
                            }
                        }
                    }
                }
            } else {
                // Only non-zero host types get the unavailable-tool message.
                when ((listener as EditBarListener).type) {
                    0 -> {
                    }

                    else -> FileUtils.showToast(R.string.msg_text_tool_unavailable)
                }
            }
        }
    }

    /**
     * Navigate only shows the panel, editing only shows the edit layout, neither hides the whole
     * bar; with both true the bar is visible but both inner layouts are gone.
     */
    fun updateVisibility() {
        constraintPanel.visibility = if (navigateMode && !editing) View.VISIBLE else View.GONE
        editLayout.visibility = if (!navigateMode && editing) View.VISIBLE else View.GONE
        visibility = if (navigateMode || editing) View.VISIBLE else View.GONE
    }

    /**
     * Dims the first three item rows to half opacity when disabled; the colour row and the two
     * image views keep full opacity, click handlers stay attached, and the rule is enforced in
     * selectItem.
     */
    fun setTextToolEnable(enable: Boolean) {
        textToolEnabled = enable
        val toolAlpha = if (enable) 1.0f else 0.5f
        itemLayout0.alpha = toolAlpha
        itemLayout1.alpha = toolAlpha
        itemLayout2.alpha = toolAlpha
    }
}
