package app.files.dialog

import app.data.ParcelableRecord
import base.BaseDialog

/** The actions sheet of one document: its [record], where it was opened from, and what its buttons hand back. */
class ConfirmDialog2 : BaseDialog() {
    lateinit var record: ParcelableRecord
    var sourceType: String = ""
    var onDone: () -> Unit = {}
    var onPrimary: (() -> Unit)? = null
    var onSecondary: (() -> Unit)? = null
    var onTertiary: (() -> Unit)? = null
}
