/*
 * Builds a new PDF from chosen pages of a source document, saves it, and hands the outcome to a
 * media-scan callback. export reads the pending record, the page list and the output path from the
 * shared SplitViewModel. If any of these is missing, it resumes the continuation with null and
 * stops. Otherwise it grafts each listed page into a fresh PDFDocument and saves it, then reads
 * the saved file back through RecordReader on success. That record, or null, goes into a
 * DeferredAction that a ScanListener receives from MediaScannerConnection.
 */
package app.solrimex

import android.media.MediaScannerConnection
import android.text.TextUtils
import app.docs.FileUtils
import app.docs.ScanListener
import app.storage.RecordReader
import app.office.actions.DeferredAction
import app.GlobalContext
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.bumptech.glide.c_2
import coroutine.CoroutineContextHolder
import kotlin.coroutines.resume
import pdf.PageCopyJob

class PdfExportCoroutine(
    val splitViewModel: SplitViewModel,
    val continuation: CoroutineContextHolder
) {

    fun export() {
        val data = splitViewModel.pendingResult
        if (data != null
            && !splitViewModel.items.isNullOrEmpty()
            && !TextUtils.isEmpty(splitViewModel.lastMessage)) {
            val task = splitViewModel.pendingResult!!
            val items = splitViewModel.items!!
            val outputPath: String = splitViewModel.lastMessage!!
            val taskData = PageCopyJob(task, items, outputPath)
            // exportedRecord stays null when the page list or the output path is empty, and no
            // document is opened in either case.
            val exportedRecord = if (taskData.pages.isEmpty()) {
                c_2.I("")
                null
            } else if (TextUtils.isEmpty(taskData.outputPath)) {
                c_2.I("")
                null
            } else {
                val startTime = System.currentTimeMillis()
                val newDoc = PDFDocument()
                // One graft map serves every page, so objects that several pages reference are
                // copied into the new document only once.
                val graftMap = newDoc.newPDFGraftMap()
                // A failure while scanning the saved file still counts as a successful export.
                val res = try {
                    c_2.I("")
                    val pageCount = taskData.pages.size
                    // The source path is record.author. A non-PDF source fails the cast, and the
                    // outer catch below reports that as a failed export.
                    val mupdfDoc = Document.openDocument(taskData.record.author) as PDFDocument

                    // The password comes from the record's note and is only tried when the
                    // document asks for one.
                    val password = taskData.record.note
                    if (mupdfDoc.needsPassword()) {
                        val success = mupdfDoc.authenticatePassword(password)
                    }

                    // Copy each requested page of the source document into the new one.
                    for (num in taskData.pages) {
                        // Each entry is used directly as the findPage index. Pages that come back
                        // null are skipped silently.
                        val pageIndex = num.toInt()
                        val page = mupdfDoc.findPage(pageIndex)
                        if (page != null && !page.isNull) {
                            val newPage = newDoc.newDictionary()
                            newPage.put(c_2.I(""), newDoc.newName(c_2.I("")))
                            // Each copyEntry call grafts one key of the source page into the new
                            // page dictionary through the shared map.
                            taskData.copyEntry(graftMap, newPage, page, c_2.I(""))
                            taskData.copyEntry(graftMap, newPage, page, c_2.I(""))
                            taskData.copyEntry(graftMap, newPage, page, c_2.I(""))
                            taskData.copyEntry(graftMap, newPage, page, c_2.I(""))
                            taskData.copyEntry(graftMap, newPage, page, c_2.I(""))
                            val pageObject = newDoc.addObject(newPage)
                            // Index -1 appends, so the output keeps the order of taskData.pages.
                            newDoc.insertPage(-1, pageObject)
                            page.destroy()
                        }
                    }
                    c_2.I("")
                    newDoc.save(taskData.outputPath, c_2.I(""))
                    try {
                        FileUtils.scanFiles(arrayOf(taskData.outputPath))
                        val endTime = System.currentTimeMillis()
                        c_2.I("")
                        c_2.I("")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c_2.I("")
                        e.message
                    }
                    true
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    c_2.I("")
                    e2.message
                    false
                } finally {
                    // newDoc is destroyed on both success and failure, so nothing may touch it
                    // after this block.
                    newDoc.destroy()
                }

                if (res) {
                    RecordReader.read(taskData.outputPath)
                } else {
                    null
                }
            }

            // The scan runs whether or not the export worked, so the callback always gets the
            // record, or null on failure.
            val paths = arrayOf(splitViewModel.lastMessage!!)
            val callback = DeferredAction(3, exportedRecord, splitViewModel, continuation)
            MediaScannerConnection.scanFile(GlobalContext.application, paths, null, ScanListener(callback))
        } else {
            // Any missing input ends the call here with a null result.
            continuation.resume(null)
        }
    }

}
