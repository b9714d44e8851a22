/*
 * Builds and fills a dialog that is not full screen, showing a record's title, time range,
 * category icon and pin state, plus a footer and two buttons. createBinding inflates the layout
 * and checks each required view in turn. setupContent copies the caller-set fields into the bound
 * views, and setupListeners wires both buttons to DialogButtonClickListener. The fields must be
 * assigned before setupContent runs, because it reads them only at that point.
 */
package app.files.dialog

import com.zalvifen.focus.R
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

    /**
     * When non-empty, title is passed to AdDisplayer.display in setupContent rather than shown in
     * a view.
     */
    var title: String? = null
    /**
     * The message is not shown here; DialogButtonClickListener hands it to AdDisplayer.display
     * when the second button is clicked.
     */
    var message: String? = null
    var footer: String? = null
    /**
     * When this is null, the info card views are left untouched.
     */
    var fileInfo: ParcelableRecord? = null
    var onDismissed: Action? = null

    override fun isFullScreen(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingBase {
        val view: View = getLayoutInflater().inflate(R.layout.dialog_file_details, container, false)
        // missingId always names the view currently being looked up, so a null lookup leaves it
        // pointing at the missing view for the exception message.
        var missingId = R.id.btn_close
        val firstButton = c_2.Q(R.id.btn_close, view) as AppCompatButton?
        if (firstButton != null) {
            missingId = R.id.btn_second
            val secondButton = c_2.Q(R.id.btn_second, view) as AppCompatButton?
            if (secondButton != null) {
                missingId = R.id.layout_dialog_body
                if ((c_2.Q(R.id.layout_dialog_body, view) as ConstraintLayout?) != null) {
                    missingId = R.id.layout_dialog_content
                    if ((c_2.Q(R.id.layout_dialog_content, view) as ConstraintLayout?) != null) {
                        missingId = R.id.img_dialog_icon
                        if ((c_2.Q(R.id.img_dialog_icon, view) as AppCompatImageView?) != null) {
                            missingId = R.id.include_file_info
                            // Only the included info layout is bound (with FileInfoBinding); the
                            // body, content and icon views are only checked for presence and are
                            // not kept in the binding.
                            val infoView = c_2.Q(R.id.include_file_info, view)
                            if (infoView != null) {
                                val info = FileInfoBinding.bind(infoView)
                                missingId = R.id.text_title
                                val footerText = c_2.Q(R.id.text_title, view) as AppCompatTextView?
                                if (footerText != null) {
                                    return FileDetailsBinding(view as LinearLayout, firstButton, secondButton, info, footerText)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name of the missing id is appended to
        // the exception message.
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
            // The details text is the formatted start time, a separator from c_2.I and the
            // formatted end time.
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
