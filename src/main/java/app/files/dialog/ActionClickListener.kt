/*
 * Handles clicks on the buttons of a ConfirmDialog2 and picks the action from the mode fixed at
 * construction. Depending on the mode, it closes the dialog, opens a rename or details fragment
 * for the dialog's record, or runs the dialog's onDone after a storage check. Other modes hand an
 * Intent built from the record to c_2.y0, launch coroutines that change the record, or log an
 * event and invoke an optional callback. The branches read dialog.record, dialog.sourceType and
 * the dialog's callbacks, so these must be set before any button can be clicked.
 */
package app.files.dialog

import com.zalvifen.focus.R
import android.content.Intent
import android.view.View
import app.core.AppContext
import app.data.MimeTypes
import app.debug.DialogDismissAction
import app.filemeta.DatabaseHolder
import app.filemeta.FileMetaRecord
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import storage.PermissionManager
import m4.AdConfig2
import analytics.AnalyticsLogger
import coroutines.CoroutineUtils
import ads.AdDisplayer
import util.FileUtils as UiUtils

class ActionClickListener(
    val dialog: ConfirmDialog2,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                // Opens a ListState for the same record; RenameClickListener invokes its onDone (a
                // DialogDismissAction built with this dialog and 2) only after a successful
                // rename.
                val renameFragment = ListState().apply {
                    this.record = this@ActionClickListener.dialog.record
                    this.onDone = DialogDismissAction(this@ActionClickListener.dialog, 2)
                }
                renameFragment.show(dialog.parentFragmentManager)
            }
            2 -> {
                val detailsFragment = RecordDetailsFragment().apply {
                    record = this@ActionClickListener.dialog.record
                }
                detailsFragment.show(dialog.parentFragmentManager)
            }
            3 -> {
                val storagePermissions = PermissionManager.storagePermissions
                val activity = dialog.requireActivity()
                // Without storage permission only a toast is shown; the dialog stays open and
                // onDone is not run.
                if (!storagePermissions.hasStoragePermission(activity)) {
                    UiUtils.showToast(R.string.msg_storage_permission)
                } else {
                    // A blank key from c_2.I skips the whole display step below, but onDone and
                    // dismiss still run.
                    val adId = c_2.I("")
                    val recordKey = dialog.record.computeKeyHash()
                    val mimeLabel = MimeTypes.labelFor(recordKey)

                    if (!adId.isBlank()) {
                        val eventArgs = mutableMapOf<String, String?>()
                        val sourceType = dialog.sourceType
                        if (!sourceType.isBlank()) {
                            eventArgs[c_2.I("")] = sourceType
                        }
                        if (!mimeLabel.isBlank()) {
                            eventArgs[c_2.I("")] = mimeLabel
                        }

                        // Entries are added only for non-blank values, so the map is empty when
                        // both sourceType and the label are blank; display is then called with no
                        // parameters and 14 instead of 8.
                        if (eventArgs.isNotEmpty()) {
                            AdDisplayer.display(adId, AdConfig2.WITH_PARAMS, eventArgs, 8)
                        } else if (!adId.isBlank()) {
                            AdDisplayer.display(adId, null, null, 14)
                        }
                    }

                    // The completion action runs before the dialog is dismissed.
                    dialog.onDone.invoke()

                    dialog.dismiss()
                }
            }
            4 -> {
                val intent = Intent()
                val record = dialog.record
                // Builds an Intent from the record's author and key through c_2.P and passes it
                // with the activity to c_2.y0; this branch leaves the dialog open.
                c_2.y0(c_2.P(intent, record.author, record.key), dialog.requireActivity(), false)
            }
            5 -> {
                val value = dialog.sourceType
                // The display call happens only when sourceType equals the c_2.I value and the
                // second key is non-blank; the ReviewViewModel coroutine is launched either way.
                if (c_2.I("") == value) {
                    val e = c_2.I("")
                    if (!e.isBlank()) {
                        AdDisplayer.display(e, null, null, 14)
                    }
                }
                CoroutineUtils.launch(e_2.k(dialog), null, ReviewViewModel(dialog, null), 3)
            }
            6 -> {
                val dt = dialog.sourceType
                if (c_2.I("") == dt) {
                    val v = c_2.I("")
                    if (!v.isBlank()) {
                        AdDisplayer.display(v, null, null, 14)
                    }
                }
                CoroutineUtils.launch(e_2.k(dialog), null, {
                    val record = dialog.record
                    // A record without metadata first gets a new FileMetaRecord built from its
                    // title and author, so the !! below cannot fail.
                    if (record.source == null) {
                        record.source = FileMetaRecord(record.title, record.author)
                    }
                    val source = record.source!!
                    // Save a copy of the metadata with the flag cleared.
                    val updated = FileMetaRecord(
                        source.name,
                        source.path,
                        source.time,
                        source.page,
                        source.favorite,
                        source.recent
                    )
                    // The flag is cleared on both the saved copy and the in-memory source, so the
                    // record matches what is written to the database.
                    updated.recent = false
                    source.recent = false
                    DatabaseHolder.instance.save(updated)
                    // The document store is refreshed after the save and the dialog closes last;
                    // all of this runs inside the coroutine launched with e_2.k(dialog).
                    AppContext.getDocumentStore().refresh()
                    dialog.dismiss()
                }, 3)
            }
            7 -> {
                // The selection state flips immediately, before TogglePinCoroutine runs; that
                // coroutine receives the view as well as the dialog.
                view.isSelected = !view.isSelected
                CoroutineUtils.launch(
                    e_2.k(dialog),
                    null,
                    TogglePinCoroutine(dialog, view, null),
                    3
                )
            }
            8 -> {
                AnalyticsLogger.logEvent(c_2.I(""), c_2.I(""))
                // The event is logged even when no callback is set.
                if (dialog.onPrimary != null) {
                    dialog.onPrimary?.invoke()
                }
            }
            9 -> {
                AnalyticsLogger.logEvent(c_2.I(""), c_2.I(""))
                if (dialog.onSecondary != null) {
                    dialog.onSecondary?.invoke()
                }
            }
            else -> {
                // The event that is logged depends on whether the record is pinned at the time of
                // the click.
                if (dialog.record.pinned) {
                    AnalyticsLogger.logEvent(c_2.I(""), c_2.I(""))
                } else {
                    AnalyticsLogger.logEvent(c_2.I(""), c_2.I(""))
                }
                if (dialog.onTertiary != null) {
                    dialog.onTertiary?.invoke()
                }
            }
        }
    }
}
