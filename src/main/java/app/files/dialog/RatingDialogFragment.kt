package app.files.dialog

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
        val layoutRef: View = inflater.inflate(2131493250, container, false)
        // Id of the view checked last, reported when it is missing
        var position: Int = 2131296889
        val closeButton: AppCompatImageView? = c_2.Q(2131296889, layoutRef) as AppCompatImageView?
        if (closeButton != null) {
            position = 2131296921
            val rateButton: AppCompatButton? = c_2.Q(2131296921, layoutRef) as AppCompatButton?
            if (rateButton != null) {
                position = 2131297179
                if ((c_2.Q(2131297179, layoutRef) as AppCompatImageView?) != null) {
                    position = 2131297891
                    val subtitleText: AppCompatTextView? = c_2.Q(2131297891, layoutRef) as AppCompatTextView?
                    if (subtitleText != null) {
                        position = 2131297914
                        val messageText: AppCompatTextView? = c_2.Q(2131297914, layoutRef) as AppCompatTextView?
                        if (messageText != null) {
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
        SettingValue(c_2.I(""), 0L).update(System.currentTimeMillis())
        SettingValue(c_2.I(""), false).update(true)
        appName = getString(2131886486)
        val discoverEasy: String = getString(2131886980, appName)
        val provideFeedback: String = getString(2131886979, appName)
        val spannableRef: SpannableString = SpannableString(discoverEasy)
        val startIndex: Int = spannableRef.indexOf(appName)
        if (startIndex != -1) {
            val endIndex: Int = appName.length + startIndex
            spannableRef.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), 2131100381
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
        super.show(manager)
        AdDisplayer.display(c_2.I(""), null, null, 14)
    }

    var onClose: Action = ProviderLambda.DEFAULT_ACTION

}
