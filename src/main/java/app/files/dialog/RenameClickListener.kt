/*
 * Reads the new name from the ListState's binding and renames the file within its own directory.
 * On success it updates the stored metadata in a coroutine, rewrites the record in memory, runs
 * onDone and then dismisses.
 */
package app.files.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.docs.FileUtils
import app.ui.binding.RenameDialogBinding
import com.bumptech.glide.e_2
import coroutines.CoroutineUtils
import java.io.File

/**
 * Click handler for the rename dialog: mode 0 closes it, any other mode renames
 * the file on disk and updates the record to the new name and path.
 */
class RenameClickListener(
    val fragment: ListState,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                val editText = (fragment.binding() as RenameDialogBinding).contentBinding.editText as AppCompatEditText
                val newName: String = editText.text?.toString().orEmpty()
                // Blank input or a missing record returns without dismissing, so the dialog stays
                // open for another try.
                if (newName.isBlank() || fragment.record == null) {
                    return
                }

                val oldFile = File(fragment.record!!.author)

                // Keep the file in the same directory, just change its name.
                val renamedFile = File(oldFile.parent, newName)
                var newPath = ""

                // The rename is tried only if the old file exists and no file with the new name
                // does; any failure leaves newPath empty and the dialog open.
                if (oldFile.exists() && !renamedFile.exists() && oldFile.renameTo(renamedFile)) {
                    // Both the old and the new absolute paths are passed to scanFiles.
                    FileUtils.scanFiles(
                        arrayOf(oldFile.absolutePath, renamedFile.absolutePath)
                    )
                    newPath = renamedFile.path
                }

                if (!newPath.isBlank()) {
                    // The metadata update through TrashPageFragment is launched only when the
                    // record has a source; the title and author below are updated either way.
                    fragment.record!!.source?.takeIf { it != null }?.let { meta ->
                        CoroutineUtils.launch(
                            e_2.k(fragment),
                            null,
                            TrashPageFragment(meta, newPath, newName, null),
                            3
                        )
                    }
                    // author holds the file path, so it is replaced with the new path along with
                    // the title.
                    fragment.record!!.title = newName
                    fragment.record!!.author = newPath
                    fragment.onDone.invoke()
                    fragment.dismiss()
                }
            }
        }
    }
}
