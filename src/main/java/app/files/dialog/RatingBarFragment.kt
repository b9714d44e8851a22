/*
 * Shows a star-rating dialog. createBinding checks seven views and keeps the root, the close
 * button, the rate button and the rating bar. setupViews stamps the current time into a stored
 * setting. setupListeners sends both button taps through one listener class.
 */
package app.files.dialog

import com.zalvifen.focus.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.datastore.SwitchFunction
import app.docs.SettingValue
import app.ui.binding.RatingBarBinding
import base.ShowableDialog
import callback.Callback
import com.bumptech.glide.c_2
import viewbase.ViewBindingBase

class RatingBarFragment : ShowableDialog<RatingBarBinding>() {
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBindingBase {
        val inflate: View = inflater.inflate(R.layout.dialog_rating_bar, viewGroup, false)
        // Id of the view checked last, reported when it is missing
        var id: Int = R.id.btn_close
        val closeButton = c_2.Q(R.id.btn_close, inflate) as AppCompatImageView?
        if (closeButton != null) {
            id = R.id.btn_rate_stars
            val rateButton = c_2.Q(R.id.btn_rate_stars, inflate) as AppCompatButton?
            if (rateButton != null) {
                id = R.id.layout_dialog_body
                if ((c_2.Q(R.id.layout_dialog_body, inflate) as ConstraintLayout?) != null) {
                    id = R.id.layout_dialog_content
                    if ((c_2.Q(R.id.layout_dialog_content, inflate) as ConstraintLayout?) != null) {
                        id = R.id.rating_bar
                        val rating = c_2.Q(R.id.rating_bar, inflate) as AppCompatRatingBar?
                        if (rating != null) {
                            id = R.id.text_rating_title
                            if ((c_2.Q(R.id.text_rating_title, inflate) as AppCompatTextView?) != null) {
                                id = R.id.text_title
                                if ((c_2.Q(R.id.text_title, inflate) as AppCompatTextView?) != null) {
                                    // The root is cast to ConstraintLayout, and a different root
                                    // type throws ClassCastException here. The body, content,
                                    // rating-title and title views only have to exist; they are
                                    // not kept.
                                    return RatingBarBinding(
                                        inflate as ConstraintLayout,
                                        closeButton,
                                        rateButton,
                                        rating
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupViews() {
        // Each setup writes System.currentTimeMillis() into a long setting whose default is 0, so
        // the stored value is the last time the dialog's views were built.
        SettingValue(c_2.I(""), 0L).update(System.currentTimeMillis())
    }

    override fun setupListeners() {
        // Case 0 goes to the rate button and case 1 to the close button, the reverse of
        // RatingDialogFragment, where close is 0 and rate is 1.
        binding.rateButton.setOnClickListener(RatingBarClickListener(this, 0))
        binding.closeButton.setOnClickListener(RatingBarClickListener(this, 1))
    }

    /**
     * Defaults to SwitchFunction.DEFAULT_CALLBACK, so the property holds a callback even when a
     * caller never assigns one.
     */
    var onRate: Callback = SwitchFunction.DEFAULT_CALLBACK

}
