package app.files.dialog

import androidx.fragment.app.DialogFragment

/** A plain message dialog that its button dismisses. */
class MessageDialog : DialogFragment()
