package dialog

import androidx.fragment.app.DialogFragment

/** A dialog of numbered choices that hands the chosen number to [onItemSelected]. */
class ListChoiceDialog : DialogFragment() {
    var onItemSelected: (Int) -> Unit = {}
}
