/*
 * Prints the current reader record. It clears a print cache directory and opens the record's file
 * in a PdfDocumentHolder. An unprotected file is printed directly. For a password-protected file,
 * the stored note is checked, the user is prompted, and PrintCallback prints a copy placed under
 * the cache directory. Every exception, including a missing record or a wrong password, ends in an
 * error toast.
 */
package app.pdf

import android.print.PrintManager
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder
import app.document.PrintDocAdapter
import app.service.ServiceProvider
import util.FileUtils
import app.util.ViewUtils
import com.zalvifen.focus.R
import com.zalvifen.focus.core.AllDocumentFocus
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.bumptech.glide.c_2
import java.io.File

/**
 * 打印功能封装类
 *
 * 处理PDF打印的完整流程，包括文件准备、密码验证和打印服务调用。
 */
internal class PrintFunction(
    private val activity: PDFReaderPageAct,
    private val record: ParcelableRecord?,
    private val pageCount: Int
) : () -> Unit {
    override fun invoke() {
        try {
            if (record == null) throw Exception(c_2.I(""))

            val title = record.title

            // The record's author field is used as the file path, both here and in the adapter.
            val path = record.author

            val holder = PdfDocumentHolder(path)

            // 创建打印缓存目录
            val outputDir = File(
                AllDocumentFocus.appContext().filesDir, c_2.I("")
            )
            // Each run empties this directory first, so at most the latest print's copy remains;
            // if listFiles returns null, the cleanup is skipped.
            if (!outputDir.exists()) outputDir.mkdirs()
            // 清理旧的打印缓存文件
            outputDir.listFiles()?.forEach { it.delete() }

            if (holder.needsPassword()) {
                // The note is checked before prompting. On a mismatch the holder is released here,
                // because no callback will release it.
                if (!holder.authenticate(record.note ?: "")) {
                    holder.destroy()
                    throw Exception(c_2.I(""))
                }
                // 异步密码验证流程
                val tempName = FileUtils.baseName(path) + "_" + title
                val tempFilePath = File(outputDir, tempName).absolutePath
                holder.promptAndAuthenticate(
                    activity, record.note ?: "", tempFilePath,
                    PrintCallback(activity, tempName, tempFilePath, pageCount, holder)
                )
            } else {
                // 同步打印流程（无密码PDF）
                holder.destroy()
                (ServiceProvider(activity.activityContext, 9).service as PrintManager?)?.run {
                    print(
                        System.currentTimeMillis().toString(),
                        PrintDocAdapter(title, path, pageCount), null
                    )
                }
            }
        } catch (e: Exception) {
            ViewUtils.showToast(R.string.error)
            c_2.I("")
            c_2.I("")
            e.message
        }
    }
}
