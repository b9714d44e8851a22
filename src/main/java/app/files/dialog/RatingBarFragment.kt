package app.files.dialog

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
        val inflate: View = inflater.inflate(2131493261, viewGroup, false)
        // Id of the view checked last, reported when it is missing
        var id: Int = 2131296889
        val closeButton = c_2.Q(2131296889, inflate) as AppCompatImageView?
        if (closeButton != null) {
            id = 2131296914
            val rateButton = c_2.Q(2131296914, inflate) as AppCompatButton?
            if (rateButton != null) {
                id = 2131296953
                if ((c_2.Q(2131296953, inflate) as ConstraintLayout?) != null) {
                    id = 2131296960
                    if ((c_2.Q(2131296960, inflate) as ConstraintLayout?) != null) {
                        id = 2131297695
                        val rating = c_2.Q(2131297695, inflate) as AppCompatRatingBar?
                        if (rating != null) {
                            id = 2131297866
                            if ((c_2.Q(2131297866, inflate) as AppCompatTextView?) != null) {
                                id = 2131297914
                                if ((c_2.Q(2131297914, inflate) as AppCompatTextView?) != null) {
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
        SettingValue(c_2.I(""), 0L).update(System.currentTimeMillis())
    }

    override fun setupListeners() {
        binding.rateButton.setOnClickListener(RatingBarClickListener(this, 0))
        binding.closeButton.setOnClickListener(RatingBarClickListener(this, 1))
    }

    var onRate: Callback = SwitchFunction.DEFAULT_CALLBACK

}
