/*
 * Dispatches one callback value to one of four handlers, picked by the action code given at
 * construction, and casts the value to the type that handler expects. Selection modes log an
 * event, then open a page, start the document scanner or show a storage rationale dialog. File tab
 * indices log and open a tab, and booleans update the shared permission state. Any other code
 * treats the value as an IntentSender and launches it through the fragment's result launcher. The
 * scanner path registers a second handler with code 3, so its asynchronous result comes back into
 * invoke through that last branch.
 */
package app.filepick

import android.content.IntentSender

import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct
import com.zalvifen.focus.ui.select.multiselect.MultiSelectPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.bumptech.glide.c_2
import com.google.android.gms.common.internal.Preconditions

import androidx.activity.result.IntentSenderRequest

import storage.PermissionManager

import app.main.SelectionStore

import m4.AdConfig2 as AdFormat

import permissions.PermissionStatus

import ads.AdDisplayer

import re.ScannerOptions
import re.ScannerOptionsBuilder

import se.DocumentScannerClient

import app.files.dialog.StorageRationaleDialog as ReloadDialog

import app.selection.SelectionMode

/**
 * The action code decides how every later value is read; a value of the wrong type fails the cast
 * in invoke with a ClassCastException.
 */
class ActionClickHandler(private val fragment: ReviewFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            2 -> handleSelectionAction(data as SelectionMode)
            1 -> handleFileTabAction((data as Number).toInt())
            0 -> handleBooleanAction(data as Boolean)
            else -> {
                // Reached by any code other than 0, 1 and 2, such as the code 3 handler registered
                // as the scanner task's success listener.
                fragment.resultLauncher.launch(IntentSenderRequest.Builder(data as IntentSender).build())
            }
        }
    }

    private fun handleSelectionAction(mode: SelectionMode) {
        val specs = fragment.getReviewViewModel()

        // Log the chosen action; branches follow the enum's declaration order
        when (mode.ordinal) {
            0 -> AdDisplayer.show(c_2.I(""))
            1 -> specs.trackEvent(c_2.I(""))
            2 -> specs.trackEvent(c_2.I(""))
            3 -> AdDisplayer.show(c_2.I(""))
            4 -> specs.trackEvent(c_2.I(""))
            5 -> specs.trackEvent(c_2.I(""))
            6 -> AdDisplayer.show(c_2.I(""))
        }

        // Ordinals 1, 2, 4 and 5 build an intent that is launched at the end. Ordinals 3 and 6
        // start their own flow and return, and 0 or any other ordinal returns after the logging
        // above without opening anything.
        val intent = when (mode.ordinal) {
            1 -> {
                fragment.getSharedViewModel()
                // The shared selection store is cleared before each selection page is opened.
                SelectionStore.getInstance().clearSelection()
                fragment.getReviewViewModel()
                c_2.D(MultiSelectPageAct::class.java)
            }
            2 -> {
                fragment.getSharedViewModel()
                SelectionStore.getInstance().clearSelection()
                fragment.getReviewViewModel()
                c_2.D(SingleSelectPageAct::class.java).apply {
                    c_2.d(this, c_2.I("") to app.select.SelectionMode.SINGLE_PAGE)
                    c_2.d(this, c_2.I("") to true)
                    c_2.d(this, c_2.I("") to 0)
                }
            }
            3 -> {
                // Without storage permission the scanner is not started; instead the rationale
                // dialog is given a ReloadAction with code 1, which requests the permission.
                if (PermissionManager.hasStoragePermission(fragment.requireActivity())) {
                    val builder = ScannerOptionsBuilder()
                    builder.galleryImportAllowed = true
                    Preconditions.checkArgument(true, "pageLimit should be be greater than or equal to 1")
                    builder.pageLimit = 100
                    val formats = IntArray(0)
                    Preconditions.checkArgument(true, "moreFormats cannot be null")
                    // copyOf(1) pads the empty array to one element, so the result formats hold
                    // exactly one value, 102.
                    builder.resultFormats = formats.copyOf(1).also { it[0] = 102 }
                    builder.prepare()
                    val options = ScannerOptions(builder)
                    // The intent sender arrives asynchronously, so this method returns before the
                    // listener runs.
                    val task = DocumentScannerClient(options).getScanIntentSender(fragment.requireActivity())
                    task.addOnSuccessListener(ActionClickHandler(fragment, 3))
                    return
                } else {
                    val dialog = ReloadDialog()
                    dialog.listener = ReloadAction(fragment, 1)
                    dialog.show(fragment.parentFragmentManager)
                    return
                }
            }
            4 -> {
                fragment.getSharedViewModel()
                SelectionStore.getInstance().clearSelection()
                fragment.getReviewViewModel()
                c_2.D(SingleSelectPageAct::class.java).apply {
                    c_2.d(this, c_2.I("") to app.select.SelectionMode.EXCLUDE_PAGES)
                    c_2.d(this, c_2.I("") to false)
                    c_2.d(this, c_2.I("") to 1)
                }
            }
            5 -> {
                fragment.getSharedViewModel()
                SelectionStore.getInstance().clearSelection()
                fragment.getReviewViewModel()
                c_2.D(SingleSelectPageAct::class.java).apply {
                    c_2.d(this, c_2.I("") to app.select.SelectionMode.DELETE_PAGES)
                    c_2.d(this, c_2.I("") to false)
                    c_2.d(this, c_2.I("") to 2)
                }
            }
            6 -> {
                TrashPageAct.startTrash(fragment.requireActivity(), true)
                return
            }
            else -> {
                return
            }
        }

        // Only ordinals 1, 2, 4 and 5 reach this launch.
        c_2.y0(intent, fragment.requireActivity(), false)
    }

    private fun handleFileTabAction(index: Int) {
        fragment.getReviewViewModel()
        // Indices 0 to 6 map to an event and show an interstitial; any other index yields null and
        // skips the ad, but the tab is still opened below.
        val eventName = when (index) {
            0 -> ""
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            else -> null
        }
        if (eventName != null) {
            val tabName = c_2.I(eventName)
            AdDisplayer.show(c_2.I(""), AdFormat.INTERSTITIAL, mapOf(c_2.I("") to tabName))
        }
        FileTabPageAct.startFileTab(index, true, fragment.requireActivity())
    }

    /**
     * A denial with do-not-ask-again set leaves the permission state unchanged, while a denial
     * without it resets the shared state.
     */
    private fun handleBooleanAction(granted: Boolean) {
        if (granted) {
            fragment.getSharedViewModel().permissionState.value = PermissionStatus.GRANTED
        } else {
            val doNotAskAgain = PermissionManager.doNotAskAgain(fragment.activity)
            if (!doNotAskAgain) {
                fragment.getSharedViewModel().resetState()
            }
        }
    }
}
