/*
 * Routes clicks for many unrelated screens, dialogs and widgets through one View.OnClickListener
 * class. Each instance pairs a receiver object with an integer kind. onClick casts the receiver to
 * the type that kind expects and runs that branch's action. Kinds 1 to 22 have their own branches,
 * and any other value, including 0 and negatives, falls to the password-toggle branch. The
 * receiver must match its kind, or the cast throws ClassCastException when the click happens.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.events

import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.textfield.ClearTextEndIconDelegate as ClearTextDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate as DropdownDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate as PasswordToggleDelegate
import com.zalvifen.focus.ui.app.language.LanguagePageAct
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.zalvifen.focus.ui.main.MainPageAct
import com.zalvifen.focus.ui.select.singleselect.SingleSelectPageAct
import com.zalvifen.focus.ui.view.exittext.PasswordView
import com.anythink.debug.activity.MainActivity
import com.anythink.debug.fragment.NetworkDebuggerFragment
import com.anythink.debug.view.AdSourceInfoFoldItemView
import com.anythink.debug.view.PlaceGroupFoldItemView
import com.anythink.debug.view.PlaceListFoldItemView
import com.bumptech.glide.c_2
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.datepicker.MaterialCalendar
import f4.LanguageSelectedEvent
import h7.ClickableHeader
import h7.ClickableItem
import ads.AdDisplayer as EventLogger
import app.docs.SettingValue as BooleanPreference
import app.ui.binding.ConfirmDialogBinding
import app.ui.binding.PasswordInputBinding as GoToPageDialogBinding
import app.ui.binding.LanguageActivityBinding
import app.permission.ui.ActionHolder
import app.files.dialog.ConfirmDialog
import app.files.dialog.PasswordInputFragment as GoToPageDialog
import app.files.dialog.MessageDialog
import app.files.dialog.OpenWithDialog
import events.SimpleEvent as EventBus
import app.data.MimeTypes as FileTypes

/**
 * Both fields are fixed at construction, so an instance always runs the same action on the same
 * receiver.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 10 and 11 run identical code.
        when (kind) {
            1 -> {
                // Language screen: applies the chosen language, updates a BooleanPreference built
                // with true to false, and posts a LanguageSelectedEvent before opening the next
                // screen.
                val act = target as LanguagePageAct
                act.viewModel
                EventLogger.logEvent(c_2.I(""))
                act.binding<LanguageActivityBinding>().languageView.applyLanguage()
                act.viewModel
                val preference = BooleanPreference(c_2.I(""), true)
                preference.update(false)
                EventBus.post(EventBus.instance, LanguageSelectedEvent())
                val file = act.viewModel.record
                val intent: Intent
                // With a record, the next screen is the PDF reader when fileType() is 1 and the
                // office viewer otherwise, and the record and its validated type go along as
                // extras; with no record it is the main screen.
                if (file != null) {
                    intent = c_2.D(if (file.fileType() == 1) PDFReaderPageAct::class.java else OfficeViewePageAct::class.java)
                    val extras = arrayOf<Pair<String, Any?>>(
                        Pair(c_2.I(""), file),
                        Pair(c_2.I(""), c_2.I("")),
                        Pair(c_2.I(""), FileTypes.validate(file.fileType()))
                    )
                    c_2.d(intent, extras)
                } else {
                    intent = c_2.D(MainPageAct::class.java)
                }
                c_2.y0(intent, act, true)
            }
            2 -> {
                // The built intent is handed to the dialog's onIntent callback before the dialog
                // is dismissed, so the callback still runs with the dialog open.
                val dialog = target as OpenWithDialog
                val callback = dialog.onIntent
                val intent = c_2.E(c_2.I(""))
                intent.setDataAndType(Uri.parse(c_2.I("")), c_2.I(""))
                intent.addCategory(c_2.I(""))
                callback.invoke(intent)
                dialog.dismiss()
            }
            3 -> {
                (target as MessageDialog).dismiss()
            }
            4 -> {
                val dialog = target as ConfirmDialog
                // The confirm callback runs only while the checkbox is ticked; the dialog is
                // dismissed either way.
                if ((dialog.binding() as ConfirmDialogBinding).checkBox.isChecked()) {
                    dialog.onConfirm.invoke()
                }
                dialog.dismiss()
            }
            5 -> {
                val dialog = target as GoToPageDialog
                val text = (dialog.getBinding() as GoToPageDialogBinding).editText.text
                // Empty or non-numeric text falls back to 1, and the value passed on is
                // zero-based: typing 5 sends 4, and empty input sends 0.
                val page = text?.toString()?.toIntOrNull() ?: 1
                dialog.onPasswordEntered.invoke(page - 1)
                dialog.dismiss()
            }
            6 -> {
                (target as ActionHolder).listener.onAction()
            }
            7 -> {
                (target as SingleSelectPageAct).onBackPressed()
            }
            8 -> {
                val passwordView = target as PasswordView
                // The new state is the opposite of the clicked view's selected flag, and
                // visibilityToggle's selection is then set to match, so repeated clicks on that
                // toggle alternate.
                val visible = !view.isSelected
                passwordView.passwordVisible = visible
                val textView = passwordView.passwordInput
                if (visible) {
                    // HideReturnsTransformationMethod shows the characters plainly, and
                    // PasswordTransformationMethod masks them.
                    textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    textView.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                passwordView.visibilityToggle.isSelected = passwordView.passwordVisible
                // The label reads hide while the text is visible and show while it is masked.
                passwordView.findViewById<android.widget.TextView>(com.zalvifen.focus.R.id.text_eye_toggle).setText(if (visible) com.zalvifen.focus.R.string.label_hide else com.zalvifen.focus.R.string.label_show)
            }
            9 -> {
                (target as ClickableItem).onClick.invoke()
            }
            10 -> {
                (target as ClickableHeader).onClick.invoke()
            }
            11 -> {
                (target as ClickableHeader).onClick.invoke()
            }
            12 -> {
                (target as Function0<*>).invoke()
            }
            13 -> {
                // Kinds 13 to 17 pass the receiver and the clicked view to static methods of the
                // debug classes.
                MainActivity.i(target as Function1<*, *>, view)
            }
            14 -> {
                NetworkDebuggerFragment.l(target as NetworkDebuggerFragment, view)
            }
            15 -> {
                AdSourceInfoFoldItemView.e(target as AdSourceInfoFoldItemView, view)
            }
            16 -> {
                PlaceGroupFoldItemView.e(target as PlaceGroupFoldItemView, view)
            }
            17 -> {
                PlaceListFoldItemView.e(target as PlaceListFoldItemView, view)
            }
            18 -> {
                (target as Dialog).cancel()
            }
            19 -> {
                (target as DialogFragment).dismiss()
            }
            20 -> {
                (target as MaterialCalendar<*>).toggleVisibleSelector()
            }
            21 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // Without an attached EditText the click does nothing; otherwise the text is
                // emptied and the icon state refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }
            22 -> {
                (target as DropdownDelegate).showHideDropdown()
            }
            else -> {
                // Toggles the password mask while keeping the cursor position
                val delegate = target as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The selection end is saved before the method swap so the cursor can be put
                    // back afterwards; it is -1 when there is none, and then the cursor is left as
                    // is.
                    val cursorEnd = editText.selectionEnd
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        // A null transformation method shows plain text, so a masked field is
                        // unmasked and any other state becomes masked.
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorEnd >= 0) {
                        editText.setSelection(cursorEnd)
                    }
                    delegate.refreshIconState()
                }
            }
        }
    }
}
