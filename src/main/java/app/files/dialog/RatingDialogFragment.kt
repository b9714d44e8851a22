/*
 * Shows a rate-the-app prompt. createBinding checks five views and binds four of them. setupViews
 * writes a time setting and a boolean setting, then fills a title with the brand name in the
 * accent colour, plus a feedback subtitle. show logs an event after the base show has run. Close
 * and rate taps share one listener class.
 */
package app.files.dialog

import com.zalvifen.focus.R
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import ads.AdDisplayer
import app.adlistener.ProviderLambda
import app.docs.SettingValue
import app.ui.binding.RatingDialogBinding
import base.ShowableDialog
import callback.Action
import com.bumptech.glide.c_2
import viewbase.ViewBindingBase

class RatingDialogFragment : ShowableDialog<RatingDialogBinding>() {

    override fun cancelOnTouchOutside(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val layoutRef: View = inflater.inflate(R.layout.dialog_rating, container, false)
        // Id of the view checked last, reported when it is missing
        var position: Int = R.id.btn_close
        val closeButton: AppCompatImageView? = c_2.Q(R.id.btn_close, layoutRef) as AppCompatImageView?
        if (closeButton != null) {
            position = R.id.btn_rate
            val rateButton: AppCompatButton? = c_2.Q(R.id.btn_rate, layoutRef) as AppCompatButton?
            if (rateButton != null) {
                position = R.id.img_end
                if ((c_2.Q(R.id.img_end, layoutRef) as AppCompatImageView?) != null) {
                    position = R.id.text_subtitle
                    val subtitleText: AppCompatTextView? = c_2.Q(R.id.text_subtitle, layoutRef) as AppCompatTextView?
                    if (subtitleText != null) {
                        position = R.id.text_title
                        // The view with id text_title becomes messageText in the binding, while
                        // img_end is only checked for presence.
                        val messageText: AppCompatTextView? = c_2.Q(R.id.text_title, layoutRef) as AppCompatTextView?
                        if (messageText != null) {
                            // The root must be a LinearLayout; any other root type throws
                            // ClassCastException here.
                            return RatingDialogBinding(layoutRef as LinearLayout, closeButton, rateButton,
                                subtitleText, messageText)
                        }
                    }
                }
            }
        }
        val resourceName: String = layoutRef.resources.getResourceName(position)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupViews() {
        var appName: String
        // Two settings are written on every setup: the current time in milliseconds into a long
        // setting and true into a boolean setting.
        SettingValue(c_2.I(""), 0L).update(System.currentTimeMillis())
        SettingValue(c_2.I(""), false).update(true)
        appName = getString(R.string.app_brand_name)
        val discoverEasy: String = getString(R.string.format_rating_discover, appName)
        val provideFeedback: String = getString(R.string.format_rating_feedback, appName)
        val spannableRef: SpannableString = SpannableString(discoverEasy)
        // Example: if the brand name has 5 characters and starts at index 10 of the discover text,
        // the span covers indexes 10 to 15, with the end exclusive.
        val startIndex: Int = spannableRef.indexOf(appName)
        // When the brand name does not occur in the formatted text, neither the title nor the
        // subtitle is set, and the layout's own texts stay.
        if (startIndex != -1) {
            val endIndex: Int = appName.length + startIndex
            spannableRef.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), R.color.accent
                    )
                ), startIndex, endIndex, 33
            )
            binding.messageText.setText(spannableRef)
            binding.subtitleText.setText(provideFeedback)
        }
    }

    override fun setupListeners() {
        binding.closeButton.setOnClickListener(RatingClickListener(this, 0))
        binding.rateButton.setOnClickListener(RatingClickListener(this, 1))
    }

    override fun show(manager: FragmentManager) {
        // The event is logged only after the base show has returned.
        super.show(manager)
        AdDisplayer.display(c_2.I(""), null, null, 14)
    }

    /**
     * Defaults to ProviderLambda.DEFAULT_ACTION, so callers may leave it unset.
     */
    var onClose: Action = ProviderLambda.DEFAULT_ACTION

}
