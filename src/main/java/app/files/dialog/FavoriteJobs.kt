package app.files.dialog

import android.view.View
import app.filemeta.DatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The sheet's favourite button: the record's favourite flag turns over and its file-meta record is saved. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReviewViewModel(dialog: ConfirmDialog2, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val record = dialog.record
    record.favorite = record.favorite != true
    DatabaseHolder.instance.save(record.source!!)
    dialog.dismiss()
}

/** The sheet's star toggle: the record's favourite flag follows the view's selected state and is saved. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TogglePinCoroutine(dialog: ConfirmDialog2, view: View, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val record = dialog.record
    record.favorite = view.isSelected
    DatabaseHolder.instance.save(record.source!!)
}
