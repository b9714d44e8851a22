/*
 * Turns a URI into a ParcelableRecord that describes a local file, or returns null when it cannot.
 * For the first scheme constant it tries three path sources in order: a Downloads lookup, a
 * MediaStore column, then a regex stripped from the decoded URI text. It accepts the result only
 * if it is an existing, readable file. For the second scheme constant it uses the URI path
 * directly. Exceptions are caught at each step, so callers only ever see null.
 */
package app.docs

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.data.MimeTypes
import app.data.ParcelableRecord
import app.core.AppContext
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random

internal class FileInfoLoader(
    val uri: Uri?,
    val resolver: IntentDataSource,
    val label: String,
) {

    suspend fun load(): ParcelableRecord? {
        var result: ParcelableRecord? = null
        // A null uri or any scheme other than the two constants leaves result null.
        val scheme = uri?.scheme
        if (scheme != null) {
            if (scheme == com.bumptech.glide.c_2.I("")) {
                val ctx = AppContext.getContext()
                // Labels that MimeTypes rejects yield null before any lookup, so the content
                // resolver is never queried for them.
                if (uri != null && MimeTypes.isSupported(label)) {
                    val isDoc = DocumentsContract.isDocumentUri(ctx, uri)
                    var path: String? = null
                    // Only document URIs from the Downloads authority try downloadPath; every
                    // other URI goes straight to mediaPath.
                    if (isDoc) {
                        if (IntentDataSource.DOWNLOADS_AUTHORITY == uri.authority) {
                            path = downloadPath(ctx)
                        }
                    }
                    if (path.isNullOrBlank()) {
                        path = mediaPath(ctx)
                    }
                    if (path.isNullOrBlank()) {
                        try {
                            val decoded = Uri.decode(uri.toString())
                            // replaceFirst removes only the first match; an exception here is
                            // ignored and leaves path as it was.
                            path = Pattern.compile(com.bumptech.glide.c_2.I("")).matcher(decoded).replaceFirst("")
                        } catch (e: Exception) {
                        }
                    }
                    try {
                        // If all three sources failed, path!! throws NullPointerException, and the
                        // catch below turns that into a null result.
                        val file = java.io.File(path!!)
                        if (file.exists() && file.isFile && file.canRead()) {
                            // nextLong excludes its upper bound, so at time T the id falls in
                            // T+1000 to T+9999.
                            val delta = Random.nextLong(1000L, 10000L)
                            result = ParcelableRecord(
                                System.currentTimeMillis() + delta,
                                file.name,
                                file.absolutePath,
                                file.lastModified(),
                                file.length(),
                                label,
                                flagged = false
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            } else if (scheme == com.bumptech.glide.c_2.I("")) {
                // This branch does not check that the file exists; for a missing file java.io.File
                // reports lastModified and length as 0, and the id is the plain current time.
                val p = uri?.path
                if (p != null) {
                    try {
                        val file = java.io.File(p)
                        result = ParcelableRecord(
                            System.currentTimeMillis(),
                            file.name,
                            p,
                            file.lastModified(),
                            file.length(),
                            label,
                            flagged = false
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns null below API 29. Otherwise it tries the MediaStore Downloads table first, then the
     * display name inside the public Downloads folder.
     */
    private fun downloadPath(ctx: Context): String? {
        val uriValue = uri ?: return null
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 29) {
            var found: String? = try {
                val raw = DocumentsContract.getDocumentId(uriValue)
                // The document id is split on a separator constant and its second part is the row
                // id; with fewer than two parts, parts[1] throws and the catch yields null.
                val parts = raw.split(com.bumptech.glide.c_2.I(""))
                val id = parts[1]
                val cursor = ctx.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    null,
                    com.bumptech.glide.c_2.I("") + id,
                    null,
                    null
                )
                var result: String? = null
                if (cursor != null) {
                    cursor.use { c ->
                        if (c.moveToFirst()) {
                            val colName = com.bumptech.glide.c_2.I("")
                            val index = c.getColumnIndexOrThrow(colName)
                            // Only the first matching row is read; a missing column throws and
                            // becomes null.
                            result = c.getString(index)
                        }
                    }
                }
                result
            } catch (e: Exception) {
                null
            }
            // Fall back to the queried name inside the public Downloads folder
            if (found.isNullOrBlank()) {
                val name = displayPath(ctx)
                found = if (!name.isNullOrBlank()) {
                    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    try {
                        // Comparing canonical paths against the base plus a separator accepts only
                        // names that stay strictly inside Downloads: "a.pdf" passes, while
                        // "../a.pdf" resolves outside the folder and gives null.
                        val base = downloads.canonicalFile
                        val candidate = File(downloads, name).canonicalFile
                        if (candidate.path.startsWith(base.path + File.separator)) {
                            // The path returned is the non-canonical absolute path, not the
                            // canonical one checked above.
                            File(downloads, name).absolutePath
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }
            return found
        }
        return null
    }

    /**
     * Queries uri for one column constant and returns the first row's string; no cursor, no rows
     * or any exception gives null.
     */
    private fun displayPath(ctx: Context): String? {
        val uri = this.uri ?: return null
        return try {
            val cursor = ctx.contentResolver
                .query(uri, arrayOf(com.bumptech.glide.c_2.I("")), null, null, null)
            var result: String? = null
            if (cursor != null) {
                cursor.use { c ->
                    if (c.moveToFirst()) {
                        result = c.getString(c.getColumnIndexOrThrow(com.bumptech.glide.c_2.I("")))
                    }
                }
            }
            result
        } catch (e: Exception) {
            null
        }
    }

    private fun mediaPath(ctx: Context): String? {
        val uri = this.uri ?: return null
        return try {
            // On API 29 and later, document URIs are mapped to their MediaStore URI; if the
            // mapping throws, the original uri is queried instead.
            val target: Uri? = try {
                if (
                    Build.VERSION.SDK_INT >= 29 &&
                    DocumentsContract.isDocumentUri(ctx, uri)
                ) {
                    MediaStore.getMediaUri(ctx, uri)
                } else {
                    uri
                }
            } catch (e: Exception) {
                uri
            }

            val proj = arrayOf(com.bumptech.glide.c_2.I(""))
            // If getMediaUri returned null, target!! throws here and the outer catch returns null.
            val cursor = ctx.contentResolver.query(target!!, proj, null, null, null)
            var result: String? = null
            if (cursor != null) {
                cursor.use { c ->
                    if (c.moveToFirst()) {
                        val name = com.bumptech.glide.c_2.I("")
                        result = c.getString(c.getColumnIndexOrThrow(name))
                    }
                }
            }
            result
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Builds a single-use loader and runs load once.
         */
        suspend fun load(uri: Uri?, resolver: IntentDataSource, label: String): ParcelableRecord? =
            FileInfoLoader(uri, resolver, label).load()
    }
}
