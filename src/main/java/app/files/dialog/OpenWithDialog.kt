package app.files.dialog

import android.content.Intent
import androidx.fragment.app.DialogFragment

/** The "open with" dialog: its button hands the built intent to [onIntent]. */
class OpenWithDialog : DialogFragment() {
    var onIntent: (Intent) -> Unit = {}
}
