/*
 * Shows a password prompt dialog. createBinding inflates the layout and checks that each required
 * view exists. setupViews logs an optional event, picks a light or dark background, fills the
 * prompt from displayText, focuses the password field and hooks its text changes. setupListeners
 * attaches click handlers to both buttons. Both setup methods read binding, so createBinding must
 * run first. setProgressVisible toggles the error text and closes the dialog when passed true.
 */
package app.files.dialog

import com.zalvifen.focus.R
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdDisplayer
import app.lambda.MultiCaseLambda
import app.ui.binding.PasswordDialogBinding
import base.ShowableDialog
import callback.Action
import callback.Callback
import com.zalvifen.focus.ui.view.exittext.PasswordView
import com.bumptech.glide.c_2
import util.FileUtils
import viewbase.ViewBindingBase

class PasswordDialogFragment : ShowableDialog<PasswordDialogBinding>() {
    /**
     * Answers false to the base dialog's outside-touch query, whereas RatingBarFragment keeps the
     * inherited answer.
     */
    override fun cancelOnTouchOutside(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val layoutRef: View =
            inflater.inflate(
                R.layout.dialog_password,
                container,
                false
            )
        // Id of the view checked last, reported when it is missing
        var position: Int = R.id.btn_positive
        // Ten views are checked, but only the two buttons, the message text, text_password_error
        // and the password view go into the binding; the body, content, icon, status and title
        // views only have to exist.
        val positiveButton: AppCompatButton? = c_2.Q(R.id.btn_positive, layoutRef) as AppCompatButton?
        if (positiveButton != null) {
            position = R.id.btn_negative
            val negativeButton: AppCompatButton? = c_2.Q(R.id.btn_negative, layoutRef) as AppCompatButton?
            if (negativeButton != null) {
                position = R.id.layout_dialog_body
                if ((c_2.Q(R.id.layout_dialog_body, layoutRef) as ConstraintLayout?) != null) {
                    position = R.id.layout_dialog_content
                    if ((c_2.Q(R.id.layout_dialog_content, layoutRef) as ConstraintLayout?) != null) {
                        position = R.id.img_dialog_icon
                        if ((c_2.Q(R.id.img_dialog_icon, layoutRef) as AppCompatImageView?) != null) {
                            position = R.id.text_password_message
                            val messageText: AppCompatTextView? =
                                c_2.Q(R.id.text_password_message, layoutRef) as AppCompatTextView?
                            if (messageText != null) {
                                position = R.id.text_status
                                if ((c_2.Q(R.id.text_status, layoutRef) as AppCompatTextView?) != null) {
                                    position = R.id.text_password_error
                                    val positiveText: AppCompatTextView? =
                                        c_2.Q(R.id.text_password_error, layoutRef) as AppCompatTextView?
                                    if (positiveText != null) {
                                        position = R.id.text_title
                                        if ((c_2.Q(R.id.text_title, layoutRef) as AppCompatTextView?) != null) {
                                            position = R.id.password_view
                                            val passwordInput: PasswordView? =
                                                c_2.Q(R.id.password_view, layoutRef) as PasswordView?
                                            if (passwordInput != null) {
                                                // The root is cast to LinearLayout, so a layout with
                                                // a different root type fails here with
                                                // ClassCastException instead of the exception below.
                                                return PasswordDialogBinding(layoutRef as LinearLayout, positiveButton, negativeButton,
                                                    messageText, positiveText, passwordInput)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that view's id into its
        // resource name for the exception message.
        val resourceName: String = layoutRef.resources.getResourceName(position)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    var resultCallback: Callback? = null

    override fun setupViews() {
        logEvent(eventName)
        // useDarkTheme defaults to true, so callers that never set it get the dark background.
        binding.root.setBackgroundResource(if (useDarkTheme) R.color.dialog_background_dark else R.color.dialog_background_light)
        val str: String? = displayText
        if (str != null) {
            val binding: PasswordDialogBinding = binding
            // Example: a 40-character text becomes characters 0–14, the joining string, then
            // characters 25–39; a text of exactly 30 characters is kept whole because the test is
            // strictly greater than 30.
            val len: Int = str.length
            // Long texts keep only their first and last 15 characters
            var message: String =
                if (len > 30) str.substring(0, 15) + c_2.I("") + str.substring(
                    len - 15,
                    len
                ) else str
            // The possibly shortened text fills format_password_prompt; when displayText is null,
            // the message view keeps its layout text.
            binding.messageText.setText(getString(R.string.format_password_prompt, message))
        }
        // The soft-input mode is applied only when the fragment currently has a dialog.
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.getWindow()?.setSoftInputMode(5)
        }
        // Focus goes to the password view and then to its inner edit text, so typing lands in the
        // field itself.
        binding.passwordInput.requestFocus()
        binding.passwordInput.editText.requestFocus()
        binding.passwordInput.setDoAfterTextChanged(MultiCaseLambda(this, 7))
    }

    override fun setupListeners() {
        // Both buttons share PromptClickListener: case 0 for the negative button and case 1 for
        // the positive one.
        binding.negativeButton.setOnClickListener(PromptClickListener(this, 0))
        binding.positiveButton.setOnClickListener(PromptClickListener(this, 1))
    }

    var displayText: String? = null

    var useDarkTheme: Boolean = true

    var eventName: String? = null

    var onDismiss: Action? = null

    /**
     * Returns without logging for a null or empty name; TextUtils.isEmpty covers both cases, so
     * the !! below cannot throw.
     */
    fun logEvent(event: String?) {
        if (TextUtils.isEmpty(event)) {
            return
        }
        AdDisplayer.display(event!!, null, null, 14)
    }

    var label: String? = null

    var hint: String? = null

    /**
     * The error text's visibility comes from FileUtils.visibilityFor applied to the negated flag;
     * passing true also dismisses the dialog right afterwards.
     */
    fun setProgressVisible(visible: Boolean) {
        val binding: PasswordDialogBinding = binding
        val hidden: Boolean = !visible
        val visibility: Int = FileUtils.visibilityFor(hidden)
        binding.positiveText.visibility = visibility
        if (visible) {
            dismiss()
        }
    }

companion object{
    val DEFAULT_VALUE: Int = 0
}
}
