/*
 * Handles file chores: deleting files by path or by file Uri, moving and copying files, and asking
 * the media scanner to re-index paths. moveFile chains the others: it tries renameTo, falls back
 * to copyFile plus deleteFiles, then calls scanFiles, so a successful move ends with the source
 * gone and the index refreshed. The Android context comes from AppContext in every call that needs
 * one.
 */
package app.docs

import alldocument.ui.LazyProvider
import android.content.ContentResolver
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.core.AppContext
import com.bumptech.glide.c_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList

object FileUtils {
    @JvmField
    val instance: FileUtils = this

    fun deleteUriFile(uri: Uri) {
        // Only file-scheme Uris are accepted; any other scheme throws IllegalArgumentException
        // before the disk is touched.
        require(uri.scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $uri" }
        val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
        val file = File(path)
        // The result of delete() is ignored, so a missing file passes silently.
        file.delete()
    }

    /**
     * Returns only the paths whose delete() returned true, while every path, deleted or not, goes
     * as selection arguments to the MediaStore delete below.
     */
    @JvmStatic
    fun deleteFiles(files: List<File>): ArrayList<String> {
        val iterator = files.iterator()
        val arrayList = ArrayList<String>()
        val arrayList2 = ArrayList<String>()
        while (iterator.hasNext()) {
            val file: File = iterator.next()
            try {
                if (File(file.path).delete()) {
                    arrayList2.add(file.path)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            arrayList.add(file.path)
        }
        val stringBuilder = StringBuilder()
        val size = arrayList.size - 1
        var i = 0
        for (file in arrayList) {
            var i2 = i + 1
            stringBuilder.append(c_2.I(""))
            stringBuilder.append(c_2.I(""))
            stringBuilder.append(c_2.I(""))
            // size is the last index, so a separator follows every entry but the last; three paths
            // give size 2.
            if (i != size) {
                stringBuilder.append(c_2.I(""))
            }
            i = i2
        }

        try {
            AppContext.getContext()
                .contentResolver
                .delete(
                    MediaStore.Files.getContentUri(c_2.I("")),
                    stringBuilder.toString(),
                    arrayList.toTypedArray()
                )
        } catch (e: Exception){
            // A failing MediaStore delete is only logged; files already removed from disk stay
            // removed.
            e.printStackTrace()
        }


        return arrayList2

    }

    fun moveFile(oldPath: String, newPath: String, isRenamed: Boolean): Boolean {
        if (oldPath == newPath) {
            return true
        }
        val src = File(oldPath)
        val dst = File(newPath)
        var result = false
        // Never overwrites: a missing source or an existing destination returns false.
        if (!src.exists() || dst.exists()) {
            return false
        }
        try {
            result = src.renameTo(dst)
            if (!result) {
                // Fall back to copying and deleting the source
                if (copyFile(src, dst)) {
                    deleteFiles(listOf(src))
                    result = true
                }
            }
            if (result) {
                scanFiles(if (isRenamed) arrayOf(oldPath) else arrayOf(newPath))
            }
        } catch (e: Exception) {
            return false
        }
        return result
    }

    fun scanFiles(paths: Array<String>) {
        val callback = LazyProvider.ON_SCAN_COMPLETED

        val context = AppContext.getContext()

        MediaScannerConnection.scanFile(
            context,
            paths,
            null,
            ScanCompletedListener(callback))
    }

    fun copyFile(src: File, dst: File): Boolean {
        try {
            // use closes both streams and both channels even when transferFrom throws, and the
            // catch turns any failure into false.
            FileInputStream(src).use { `in` ->
                FileOutputStream(dst).use { out ->
                    `in`.channel.use { inChannel ->
                        out.channel.use { outChannel ->
                            outChannel.transferFrom(inChannel, 0, inChannel.size())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
