/*
 * Builds lists of document records from two sources: the device's MediaStore file and image
 * tables, and files unpacked from a zip in the app's assets. It returns them in a map keyed 0 for
 * all records and 1 to 6 for each category from MimeTypes.categoryOf. As a two-argument function
 * it can run as a coroutine block; invoke ignores both arguments and scans synchronously.
 * MediaStore rows are read first, the zip is unpacked once behind a stored flag, and the unpacked
 * folder is listed only with storage permission. Records that MuPDF reports as needing a password
 * get pinned set to true.
 */
package app.data

import android.provider.MediaStore
import android.text.TextUtils
import app.docs.SettingValue
import com.artifex.mupdf.fitz.Document
import com.bumptech.glide.c_2
import core.AppContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.random.Random
import storage.PermissionManager

/**
 * Scans device storage (and bundled assets) and returns a map of category code -> file records.
 */
class FileScanner(private val source: ResourceHolder) : (Any?, Any?) -> Any? {

    /** The scan as a coroutine block: the home screen runs it with withContext(Dispatchers.IO, ...). */
    constructor(source: ResourceHolder, continuation: kotlin.coroutines.Continuation<*>?) : this(source)

    /**
     * Ignores scope and continuation and returns the finished map, so the block never suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? = scan()

    fun scan(): Map<Int, MutableList<ParcelableRecord>> {
        // Aggregated lists: all files, plus one per category code
        val allFiles = ArrayList<ParcelableRecord>()
        val pdfs = ArrayList<ParcelableRecord>()
        val words = ArrayList<ParcelableRecord>()
        val spreadsheets = ArrayList<ParcelableRecord>()
        val presentations = ArrayList<ParcelableRecord>()
        val texts = ArrayList<ParcelableRecord>()
        val others = ArrayList<ParcelableRecord>()

        // Sorts one cursor record by the MIME in its key. categoryOf returns 1 for any MIME it
        // does not match, so unknown types land with PDFs, and every record also goes into
        // allFiles whatever its category.
        fun classify(file: ParcelableRecord) {
            when (MimeTypes.categoryOf(file.key)) {
                1 -> {
                    // For category 1 only, the path in author is opened with MuPDF to learn
                    // whether it needs a password. A blank path or a failed open leaves the flag
                    // false, and destroy frees the native document.
                    var requiresPassword = false
                    val uriString = file.author
                    if (!TextUtils.isEmpty(uriString)) {
                        var document: Document? = null
                        try {
                            document = Document.openDocument(uriString)
                        } catch (e: Exception) {
                            // ignore documents that cannot be opened
                        }
                        if (document != null) {
                            requiresPassword = document.needsPassword()
                        }
                        document?.destroy()
                    }
                    file.pinned = requiresPassword
                    pdfs.add(file)
                }
                2 -> words.add(file)
                3 -> spreadsheets.add(file)
                4 -> presentations.add(file)
                5 -> texts.add(file)
                6 -> others.add(file)
            }
            allFiles.add(file)
        }

        try {
            val resolver = AppContext.applicationContext().contentResolver
            val filesUri = MediaStore.Files.getContentUri(c_2.I(""))
            val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // The selection from joinEntries filters only the files query; the image query below
            // passes no selection, so it returns every image row.
            val where = ResourceHolder.joinEntries(source)

            val filesCursor = resolver.query(filesUri, source.primary as Array<String>, where, null, null)
            val mediaCursor = resolver.query(mediaUri, source.primary as Array<String>, null, null, null)

            try {
                // Both cursors go through the same classify. An exception in the first skips the
                // second, and whatever was added before it stays in the lists.
                ResourceHolder.readCursor(source, filesCursor, ::classify)
                ResourceHolder.readCursor(source, mediaCursor, ::classify)
            } catch (e: Exception) {
                // swallow cursor iteration errors
            }
        } catch (e: Exception) {
            // swallow content resolver errors
        }

        // --- Bundled assets extraction ---
        val setting = SettingValue(c_2.I(""), false)

        // Unpacking runs only while the stored flag is false. update(ok) at the end stores the
        // outcome, so a failed unpack is tried again on the next scan and a successful one is not
        // repeated.
        if (!(setting.save() as Boolean)) {
            val context = AppContext.applicationContext()
            val targetDir = File(context.filesDir, c_2.I(""))
            val assets = context.assets
            val inputStream = assets.open(c_2.I(""))
            val writtenFiles = ArrayList<File>()
            var zis = ZipInputStream(inputStream)
            var ok = false
            try {
                var entry = zis.nextEntry
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }
                while (entry != null) {
                    val outFile = File(targetDir, entry.name)
                    if (outFile.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        // Copies the entry through a 2048-byte buffer; read returns -1 at the end
                        // of the entry, which ends the loop.
                        FileOutputStream(outFile).use { fos ->
                            val buf = ByteArray(2048)
                            var read = zis.read(buf)
                            while (read > 0) {
                                fos.write(buf, 0, read)
                                read = zis.read(buf)
                            }
                            fos.flush()
                            writtenFiles.add(outFile)
                        }
                    }
                    entry = zis.nextEntry
                }
                // ok becomes true only after every entry has been read without an IOException.
                ok = true
            } catch (e: IOException) {
                ok = false
            } finally {
                try {
                    zis.close()
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            setting.update(ok)
        }

        // The flag is read again so that files unpacked just now, or on an earlier scan, are
        // listed in the same call.
        if (setting.save() as Boolean) {
            val permissionService = PermissionManager
            val context = AppContext.applicationContext()
            if (permissionService.hasStoragePermission(context)) {
                val assetDir = File(AppContext.applicationContext().filesDir, c_2.I(""))
                // listFiles returns null when the folder does not exist or cannot be read. Only
                // regular files at its top level are listed, not subfolders.
                val files = assetDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.isFile) {
                            val mime = MimeTypes.mimeFromPath(file.path) ?: ""
                            val creator = ParcelableRecord.CREATOR
                            val now = System.currentTimeMillis()
                            // The id is the current time plus a random 1000 to 9999. For example,
                            // now = 5000 gives an id from 6000 to 14999, and ids are not checked
                            // for uniqueness.
                            val id = now + Random.nextLong(1000L, 10000L)
                            val name = file.name
                            val path = file.path
                            // The record keeps the modification time in startTime and the byte
                            // length in endTime.
                            val modified = file.lastModified()
                            val size = file.length()
                            var encrypted = false
                            val pathStr = file.path
                            // Unlike the cursor path, the password check runs on every unpacked
                            // file before its MIME is checked.
                            if (!TextUtils.isEmpty(pathStr)) {
                                var doc: Document? = null
                                try {
                                    doc = Document.openDocument(pathStr)
                                } catch (e: Exception) {
                                    // ignore
                                }
                                if (doc != null) {
                                    encrypted = doc.needsPassword()
                                }
                                doc?.destroy()
                            }
                            val item = ParcelableRecord(
                                recordId = id,
                                title = name,
                                author = path,
                                startTime = modified,
                                endTime = size,
                                key = mime,
                                pinned = encrypted
                            )
                            // Only MIME types that isSupported accepts are kept; cursor rows skip
                            // this check.
                            if (MimeTypes.isSupported(mime)) {
                                allFiles.add(item)
                                when (MimeTypes.categoryOf(mime)) {
                                    1 -> pdfs.add(item)
                                    2 -> words.add(item)
                                    3 -> spreadsheets.add(item)
                                    4 -> presentations.add(item)
                                    5 -> texts.add(item)
                                    6 -> others.add(item)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Build the final result map
        return mapOf(
            0 to allFiles,
            1 to pdfs,
            2 to words,
            3 to spreadsheets,
            4 to presentations,
            5 to texts,
            6 to others
        )
    }
}
