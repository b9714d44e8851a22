/*
 * Handles text submitted from a confirm or password dialog for a record checked through
 * PdfDocumentHolder; kind chooses both the host screen and the path. Kinds 0 and 2 authenticate
 * the text, report the result to the ConfirmDialog and, if it verifies, continue with
 * promptAndAuthenticate and a DialogResultHandler. Kinds 1 and 3 pass non-null text to
 * promptForPassword with a BooleanResultHandler. Kinds 0 and 1 serve CleanerFragment; 2 and 3
 * serve SearchFragment.
 */
package alldocument.ui

import androidx.fragment.app.Fragment
import app.data.ParcelableRecord
import app.debug.DialogDismissAction
import app.docs.PdfDocumentHolder
import app.files.dialog.ConfirmDialog
import app.files.dialog.PasswordInputDialog
import app.focus.SearchFragment
import base.BaseFragment

/**
 * fragment and fragment2 have no fixed roles. For kinds 0 to 2, fragment is the host and fragment2
 * the dialog; the kind-3 constructor stores them the other way round.
 */
class SelectionCallback private constructor(
    private val kind: Int,
    private val checker: PdfDocumentHolder,
    private val fragment: Fragment,
    private val item: ParcelableRecord,
    private val callback: () -> Unit,
    private val fragment2: Fragment,
) : (String?) -> Unit {
    /**
     * This constructor always builds kind 3, putting the dialog in fragment and the SearchFragment
     * in fragment2.
     */
    constructor(
        checker: PdfDocumentHolder,
        fragment: SearchFragment,
        item: ParcelableRecord,
        callback: DialogDismissAction,
        dialog: PasswordInputDialog,
    ) : this(3, checker, dialog, item, callback, fragment)

    override fun invoke(p1: String?) {
        onInput(p1)
    }

    fun onInput(text: String?) {
        when (kind) {
            0 -> {
                val verified = checker.authenticate(text)
                // setResult runs before the verified check, so the dialog learns of failures too.
                // Only verified text goes on to the file operation.
                val dialog = fragment2 as ConfirmDialog
                dialog.setResult(verified)
                if (verified) {
                    val activity = (fragment as CleanerFragment).requireActivity()
                    val resultHandler = DialogResultHandler(item, checker, callback, dialog, 0)
                    checker.promptAndAuthenticate(activity, text, checker.filePath, resultHandler)
                }
            }
            1 -> {
                // Null text does nothing, not even a dialog update.
                if (text != null) {
                    val owner = fragment as CleanerFragment
                    val record = item
                    val onDone = callback
                    val passwordDialog = fragment2 as PasswordInputDialog
                    checker.promptForPassword(
                        owner.requireActivity(),
                        text,
                        BooleanResultHandler(record, checker, onDone, passwordDialog, 0),
                    )
                }
            }
            2 -> {
                val verified = checker.authenticate(text)
                val dialog = fragment2 as ConfirmDialog
                dialog.setResult(verified)
                if (verified) {
                    val activity = (fragment as SearchFragment).requireActivity()
                    val resultHandler = DialogResultHandler(item, checker, callback, dialog, 1)
                    checker.promptAndAuthenticate(activity, text, checker.filePath, resultHandler)
                }
            }
            else -> {
                if (text != null) {
                    val owner = fragment2 as SearchFragment
                    val record = item
                    val onDone = callback
                    val passwordDialog = fragment as PasswordInputDialog
                    checker.promptForPassword(
                        owner.requireActivity(),
                        text,
                        BooleanResultHandler(record, checker, onDone, passwordDialog, 1),
                    )
                }
            }
        }
    }

    /**
     * The caller chooses kind. The casts in onInput expect 0 with a CleanerFragment or 2 with a
     * SearchFragment; any other combination fails a cast.
     */
    constructor(
        checker: PdfDocumentHolder,
        dialog: ConfirmDialog,
        fragment: BaseFragment<*>,
        item: ParcelableRecord,
        callback: DialogDismissAction,
        kind: Int,
    ) : this(kind, checker, fragment, item, callback, dialog)

    constructor(
        checker: PdfDocumentHolder,
        fragment: CleanerFragment,
        item: ParcelableRecord,
        callback: DialogDismissAction,
        dialog: PasswordInputDialog,
    ) : this(1, checker, fragment, item, callback, dialog)
}
