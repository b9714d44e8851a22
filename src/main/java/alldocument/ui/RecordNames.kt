package alldocument.ui

import androidx.fragment.app.FragmentActivity
import app.data.ParcelableRecord
import app.docs.PdfDocumentHolder

/** A record's lock state and password under the names the unlock callbacks use: not pinned = unlocked, note = password. */
var ParcelableRecord.isUnlocked: Boolean
    get() = !pinned
    set(value) {
        pinned = !value
    }

var ParcelableRecord.password: String?
    get() = note
    set(value) {
        note = value
    }

/** The password checks with the text of a dialog that may be empty. */
fun PdfDocumentHolder.authenticate(text: String?): Boolean = authenticate(text.orEmpty())

fun PdfDocumentHolder.promptAndAuthenticate(activity: FragmentActivity, text: String?, path: String, callback: (Boolean) -> Unit) =
    promptAndAuthenticate(activity, text.orEmpty(), path, callback)
