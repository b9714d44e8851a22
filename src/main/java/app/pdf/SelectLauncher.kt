/*
 * Opens a selection screen for the reader's record and then dismisses the PageLoadRequest dialog
 * that triggered it. Mode 0 passes a list built from the record's path to MultiSelectPageAct; any
 * other mode passes the whole record to SplitSelectPageAct. With a null record nothing runs and
 * the dialog stays open.
 */
package app.pdf

import app.data.ParcelableRecord
import app.files.dialog.PageLoadRequest
import app.lists.ListUtils
import app.main.SelectionStore
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.func.pdf.split.select.SplitSelectPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.bumptech.glide.c_2

/**
 * 选择启动器
 *
 * 处理PDF阅读界面中的多选和拆分选择功能
 *
 * @property mode 操作模式，0表示多选，1表示拆分选择
 */
internal class SelectLauncher(
    private val item: ParcelableRecord?,
    private val activity: PDFReaderPageAct,
    private val dialog: PageLoadRequest,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Any mode other than 0, not only 1, takes the split branch.
        when (mode) {
            // 多选功能启动
            0 -> item?.run {
                ReaderDialogHelper.logAction(
                    c_2.I(""), c_2.I("")
                )

                val path = this.author
                // The shared selection store is cleared first, so the new screen does not start
                // with items from an earlier selection.
                SelectionStore.getInstance().clearSelection()
                val list = ListUtils.listOfPath(path)
                val intent = c_2.D(MultiSelectPageAct::class.java)
                c_2.d(
                    intent,
                    (c_2.I("") to false
                            )
                )
                val key1 = c_2.I("")
                c_2.d(intent, (key1 to list))
                c_2.y0(intent, activity, false)
                dialog.dismiss()
            }

            // 拆分选择功能启动
            else -> item?.run {
                ReaderDialogHelper.logAction(
                    c_2.I(""), c_2.I("")
                )

                val l =
                    c_2.D(SplitSelectPageAct::class.java)
                c_2.d(
                    l,
                    (ReaderDialogHelper.KEY_FILE to item
                            )
                )
                c_2.y0(l, activity, false)
                dialog.dismiss()
            }
        }
    }
}
