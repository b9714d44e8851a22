package tools

import app.data.FileItem

/** Runs action [kind] of [fragment] on [files]. */
class FileActionCallback(private val fragment: FileActionFragment, private val files: List<FileItem>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.onFileAction?.invoke(files, kind)
    }
}
