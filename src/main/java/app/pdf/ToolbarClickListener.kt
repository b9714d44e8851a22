/*
 * Handles every toolbar button of the PDF reader with one listener class. Each instance is fixed
 * to an action code at construction and dispatched in onClick against the activity; the clicked
 * view is ignored. Most branches call straight into the activity's binding, view model or dialogs.
 * Action 7 and any unlisted code instead work directly on the MuPDF page of the displayed view,
 * toggling one of the current author's annotations and notifying the core's listener.
 */
package app.pdf

import android.content.pm.ActivityInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.files.dialog.PageLoadRequest
import app.files.dialog.TextEntrySaver
import app.util.ViewUtils
import app.viewer.PdfView
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.artifex.mupdf.fitz.PDFPage
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import kotlinx.coroutines.launch

/**
 * 工具栏通用点击监听器
 *
 * 处理所有工具栏按钮点击事件，使用位置参数区分不同操作：
 * - 0: 切换屏幕方向
 * - 1: 显示顶部输入栏
 * - 2: 返回
 * - 3: 显示更多操作对话框
 * - 4: 保存有改动的PDF文档
 * - 5: 隐藏软键盘并提交输入内容
 * - 6: 执行工具栏确认操作
 * - 7: 隐藏本人最近的一条标注
 * - 其它: 恢复本人一条已隐藏的标注
 *
 * @param action 操作类型标识
 */
internal class ToolbarClickListener(
    private val activity: PDFReaderPageAct, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                // Flips to the opposite fixed orientation based on the current one; after this the
                // orientation no longer follows the sensor.
                0 -> {
                    requestedOrientation = if (isLandscape())
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                1 -> {
                    binding.run {
                        header.inputLayout.visibility = View.VISIBLE
                        header.titleLayout.visibility = View.GONE
                        header.menuLayout.visibility = View.GONE
                        ViewUtils.playAnimation(actionButton, buttonEnterAnim)
                        // Posted rather than run now, so ReaderRunnable runs on a later pass of
                        // the UI thread, after the visibility changes above.
                        container.post(
                            ReaderRunnable(activity, 0)
                        )
                    }
                }

                2 -> {
                    onBackPressed()
                }

                3 -> {
                    // The record and page count are captured once at click time and shared by the
                    // print function and the dialog; with no core the count is 0.
                    val record = viewModel.currentRecord()
                    val pageCount =
                        binding.pdfView.core?.pageCount ?: 0
                    val printFunction = PrintFunction(activity, record, pageCount)
                    PageLoadRequest(
                        printFunction,
                        record,
                        record?.source?.page ?: 1,
                        pageCount,
                        DisplayedIndexSetter(activity),
                        PageActCallback(activity, 2),
                        viewModel.isEditMode
                    ).also {
                        // The select launchers are attached after construction because each needs
                        // the dialog instance itself in order to dismiss it.
                        it.onMultiSelect = SelectLauncher(record, activity, it, 0)
                        it.onSplit = SelectLauncher(record, activity, it, 1)
                    }.showDialog(activity.dialogManager())

                }

                4 -> {
                    val hasChanges =
                        binding.pdfView.core?.document?.hasUnsavedChanges() ?: false
                    // With no core or no document the change check is false, so only the toast
                    // appears.
                    if (hasChanges) activity.saveDocument() else
                        ViewUtils.showToast(R.string.nochange)
                }

                5 -> {
                    // 隐藏软键盘
                    binding.pdfView.run {
                        (context.getSystemService(c_2.I("")) as? InputMethodManager)?.hideSoftInputFromWindow(
                            windowToken, 0
                        )
                    }
                    // The text is read on the click thread before the coroutine starts, so edits
                    // made afterwards do not change what gets saved.
                    val text = binding.header.inputText.text.toString()
                    val saver = TextEntrySaver(activity)
                    e_2.k(activity).launch {
                        saver.save(text)
                    }
                }

                6 -> {
                    binding.customBar.startEdit()
                }

                7 -> {
                    val pageView = binding.pdfView.pageView
                    if (pageView != null) {
                        // Only a PdfView as the displayed view is handled; any other view type
                        // leaves the annotations untouched.
                        val view = pageView.displayedView
                        if (view is PdfView) {
                            val pageIndex = view.pageIndex
                            val core = view.core
                            var changed = false
                            try {
                                // loadPage may return a non-PDF page; the safe cast turns that
                                // into null, and the branch then does nothing.
                                val page = core.document?.loadPage(pageIndex) as? PDFPage
                                if (page != null) {
                                    var updated = true
                                    val annotations = page.annotations
                                    if (annotations != null) {
                                        // 取本人最近一条可见标注并设为隐藏
                                        val annotation = annotations
                                            .filter { it.author == core.annotationAuthor && (it.flags and 2) <= 0 }
                                            .sortedWith(compareBy { it.modificationDate })
                                            .lastOrNull()
                                        // The filter (flags and 2) <= 0 keeps annotations without
                                        // bit 2. Sorting ascending by modification date and taking
                                        // the last picks the newest. OR-ing sets the bit, so flags
                                        // 4 becomes 6.
                                        if (annotation != null) {
                                            annotation.flags = 2 or annotation.flags
                                        } else {
                                            updated = false
                                        }
                                    } else {
                                        updated = false
                                    }
                                    // The listener is told about the page even when nothing
                                    // matched, and it receives the page's full annotation list
                                    // after the change.
                                    core.annotationListener?.onAnnotationsChanged(
                                        core.pageNumber(page), core.annotationsOf(page)
                                    )
                                    page.destroy()
                                    // changed is set only after destroy, so an exception from the
                                    // listener or from destroy leaves the view unrefreshed.
                                    changed = updated
                                }
                            } catch (e: Exception) {
                                // 页面加载失败时不做处理
                            }
                            if (changed) view.refresh()
                        }
                    }
                }

                else -> {
                    // Any action code other than 0 to 7 lands here, for example 8 or -1.
                    val pageView = binding.pdfView.pageView
                    if (pageView != null) {
                        val view = pageView.displayedView
                        if (view is PdfView) {
                            val pageIndex = view.pageIndex
                            val core = view.core
                            var changed = false
                            try {
                                val page = core.document?.loadPage(pageIndex) as? PDFPage
                                if (page != null) {
                                    var updated = true
                                    val annotations = page.annotations
                                    if (annotations != null) {
                                        // 取本人第一条已隐藏标注并恢复显示
                                        val annotation = annotations
                                            .filter { it.author == core.annotationAuthor && (it.flags and 2) > 0 }
                                            .sortedWith(compareBy { it.modificationDate })
                                            .firstOrNull()
                                        // Only annotations with bit 2 set pass the filter, and the
                                        // oldest by modification date is taken, unlike action 7,
                                        // which takes the newest. XOR clears the bit, so flags 6
                                        // becomes 4.
                                        if (annotation != null) {
                                            annotation.flags = 2 xor annotation.flags
                                        } else {
                                            updated = false
                                        }
                                    } else {
                                        updated = false
                                    }
                                    // This is the same notification as in action 7: it is sent for
                                    // every loaded PDF page, whether or not an annotation matched.
                                    core.annotationListener?.onAnnotationsChanged(
                                        core.pageNumber(page), core.annotationsOf(page)
                                    )
                                    page.destroy()
                                    changed = updated
                                }
                            } catch (e: Exception) {
                                // 页面加载失败时不做处理
                            }
                            if (changed) view.refresh()
                        }
                    }
                }
            }
        }
    }
}
