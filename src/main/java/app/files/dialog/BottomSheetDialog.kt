package app.files.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The progress sheet shown while the reader's exit ad loads; when it goes away the reader goes on with [onContinue]. */
class BottomSheetDialog : BottomSheetDialogFragment() {
    var onContinue: (() -> Any?)? = null

    /** The same callback under the name the document list gives it. */
    var onDismiss: (() -> Any?)?
        get() = onContinue
        set(value) {
            onContinue = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onContinue?.invoke()
    }

    /** Takes the sheet away (as when its wait timed out). */
    fun hide() = dismissDialog()

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
