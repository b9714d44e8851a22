/*
 * Merges the PDFs listed in a MergeViewModel into one file with MuPDF, scans the result, and
 * reports it through a cancellable continuation. invoke runs mergePdfs. If the pages or the name
 * are missing, it resumes with null at once. With fewer than two files or an empty output path, it
 * skips merging. Otherwise every page of each source is grafted into a new PDFDocument and saved.
 * The result record, null on failure, goes with the continuation to a DeferredAction wrapped in
 * the scan listener, instead of being resumed here.
 */
package app.merge

import android.media.MediaScannerConnection
import android.text.TextUtils
import app.office.actions.DeferredAction
import app.GlobalContext
import app.data.ParcelableRecord
import app.docs.ScanListener
import app.filepick.MergeJob
import app.storage.RecordReader
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PdfMergeTask(
    private val mainViewModel: MergeViewModel,
    private val continuation: CancellableContinuation<ParcelableRecord?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** BackgroundJob's form: the merge as a block run on its dispatcher. */
    constructor(
        viewModel: MergeViewModel, continuation: CancellableContinuation<ParcelableRecord?>, completion: kotlin.coroutines.Continuation<*>?
    ) : this(viewModel, continuation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = mergePdfs()

    /**
     * 合并所选 pdf，扫描输出文件后通过 continuation 返回结果。
     */
    suspend fun mergePdfs() {
        // Both pages and mergeName must be non-empty; otherwise the caller gets null and nothing
        // is scanned.
        if (mainViewModel.pages.isNullOrEmpty() || TextUtils.isEmpty(mainViewModel.mergeName)) {
            continuation.resume(null)
            return
        }
        // The !! operators follow the check above, which returned on null or empty values.
        val mergeJob = MergeJob(mainViewModel.pages!!, mainViewModel.mergeName!!)
        var fileInfo: ParcelableRecord? = null
        // Merging needs at least two source files. With one file or an empty output path, fileInfo
        // stays null, but the scan below still runs.
        if ((mergeJob.files as List<*>).size >= 2 && !TextUtils.isEmpty(mergeJob.outputPath as String)) {
            System.currentTimeMillis()
            val pDFDocument = PDFDocument()
            // Set only after save returns, so an exception while opening, grafting or saving
            // leaves it false and yields a null result.
            var merged = false
            try {
                com.bumptech.glide.c_2.I("")
                (mergeJob.files as List<*>).size
                @Suppress("UNCHECKED_CAST")
                val pageItems = mergeJob.files as List<ParcelableRecord>
                for (pageItem in pageItems) {
                    // 调用 openDocument ，进行每一份 pdf 合并。
                    val openDocument = Document.openDocument(pageItem.author) as PDFDocument
                    // Each source is opened from the record's author field and authenticated with
                    // its note field.
                    openDocument.authenticatePassword(pageItem.note)
                    val countPages = openDocument.countPages()
                    // 生成 document 关于 openDocument 区域的映射。
                    val newPDFGraftMap = pDFDocument.newPDFGraftMap()
                    com.bumptech.glide.c_2.I("")
                    com.bumptech.glide.c_2.I("")
                    var i = 0
                    while (i < countPages) {
                        val findPage = openDocument.findPage(i)
                        // Missing or null pages are skipped, so the output can have fewer pages
                        // than the sources hold in total.
                        if (findPage != null && !findPage.isNull) {
                            // 创建字典。
                            val newDictionary = pDFDocument.newDictionary()
                            newDictionary.put(
                                com.bumptech.glide.c_2.I(""),
                                pDFDocument.newName(com.bumptech.glide.c_2.I(""))
                            )
                            // Five entries of the source page are copied into the new page
                            // dictionary through the same graft map, each under its own key.
                            mergeJob.copyPageEntry(newPDFGraftMap, newDictionary, findPage, com.bumptech.glide.c_2.I(""))
                            mergeJob.copyPageEntry(newPDFGraftMap, newDictionary, findPage, com.bumptech.glide.c_2.I(""))
                            mergeJob.copyPageEntry(newPDFGraftMap, newDictionary, findPage, com.bumptech.glide.c_2.I(""))
                            mergeJob.copyPageEntry(newPDFGraftMap, newDictionary, findPage, com.bumptech.glide.c_2.I(""))
                            mergeJob.copyPageEntry(newPDFGraftMap, newDictionary, findPage, com.bumptech.glide.c_2.I(""))
                            // Index -1 appends, so the output keeps source order and page order
                            // within each source.
                            pDFDocument.insertPage(-1, pDFDocument.addObject(newDictionary))
                            findPage.destroy()
                        }
                        i++
                    }
                }
                com.bumptech.glide.c_2.I("")
                pDFDocument.save(mergeJob.outputPath as String, com.bumptech.glide.c_2.I(""))
                merged = true
                System.currentTimeMillis()
                com.bumptech.glide.c_2.I("")
                com.bumptech.glide.c_2.I("")
                merged = true
            } catch (e: Exception) {
                e.printStackTrace()
                com.bumptech.glide.c_2.I("")
                e.message
            } finally {
                // The output document is destroyed whether or not saving succeeded.
                pDFDocument.destroy()
            }
            // On success the saved file is read back into a record; otherwise the result is null.
            fileInfo = if (merged) RecordReader.read(mergeJob.outputPath as String) else null
        } else {
            com.bumptech.glide.c_2.I("")
        }
        // The scan gets a one-element array holding mergeName and no MIME types.
        val arrayOfNulls = arrayOfNulls<String>(1)
        arrayOfNulls[0] = mainViewModel.mergeName!!
        // Action 1 carries the result and the continuation and is wrapped in ScanListener as the
        // scan callback.
        val action = DeferredAction(1, fileInfo, mainViewModel, continuation)
        MediaScannerConnection.scanFile(GlobalContext.application, arrayOfNulls, null, ScanListener(action))
    }
}
