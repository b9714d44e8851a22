package app.files.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.MimeTypes
import app.data.ParcelableRecord
import app.ui.binding.FileDetailsBinding
import app.ui.binding.FileInfoBinding
import viewbinding.ViewBindingBase
import com.bumptech.glide.c_2
import functions.Action
import base.ShowableDialog
import ads.AdDisplayer
import utils.DensityUtils
import util.FileUtils as UiUtils

/**
 * File details dialog: shows an info card for a record, a footer text and two buttons.
 */
class FileDetailsDialogFragment : ShowableDialog<FileDetailsBinding>() {
    companion object {
        const val REQUEST_CODE = 0
    }

    var title: String? = null
    var message: String? = null
    var footer: String? = null
    var fileInfo: ParcelableRecord? = null
    var onDismissed: Action? = null

    override fun isFullScreen(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val view: View = getLayoutInflater().inflate(2131493254, container, false)
        var missingId = 2131296889
        val firstButton = c_2.Q(2131296889, view) as AppCompatButton?
        if (firstButton != null) {
            missingId = 2131296912
            val secondButton = c_2.Q(2131296912, view) as AppCompatButton?
            if (secondButton != null) {
                missingId = 2131296953
                if ((c_2.Q(2131296953, view) as ConstraintLayout?) != null) {
                    missingId = 2131296960
                    if ((c_2.Q(2131296960, view) as ConstraintLayout?) != null) {
                        missingId = 2131297183
                        if ((c_2.Q(2131297183, view) as AppCompatImageView?) != null) {
                            missingId = 2131297332
                            val infoView = c_2.Q(2131297332, view)
                            if (infoView != null) {
                                val info = FileInfoBinding.bind(infoView)
                                missingId = 2131297914
                                val footerText = c_2.Q(2131297914, view) as AppCompatTextView?
                                if (footerText != null) {
                                    return FileDetailsBinding(view as LinearLayout, firstButton, secondButton, info, footerText)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupContent() {
        if (title != null && !TextUtils.isEmpty(title)) {
            AdDisplayer.display(title!!, null, null, 14)
        }
        val info = fileInfo
        if (info != null) {
            (binding() as FileDetailsBinding).info.titleView.setText(info.title)
            val dateText = DensityUtils.formatStart(info.startTime) + c_2.I("") +
                DensityUtils.formatEnd(info.endTime)
            (binding() as FileDetailsBinding).info.detailsView.setText(dateText)
            (binding() as FileDetailsBinding).info.iconView.setImageResource(
                MimeTypes.iconResFor(MimeTypes.categoryOf(info.key))
            )
            (binding() as FileDetailsBinding).info.container.setVisibility(
                UiUtils.visibilityOf(info.pinned)
            )
        }
        if (footer != null) {
            (binding() as FileDetailsBinding).footerText.setText(footer)
        }
    }

    override fun setupListeners() {
        (binding() as FileDetailsBinding).firstButton.setOnClickListener(
            DialogButtonClickListener(this, 0)
        )
        (binding() as FileDetailsBinding).secondButton.setOnClickListener(
            DialogButtonClickListener(this, 1)
        )
    }
}
