package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Makes a [ToolbarRowBinding] from a toolbar_row's views, named by their ids. */
fun ToolbarRowBinding(
    item_root: ConstraintLayout,
    item_image: AppCompatImageView,
    item_text: TextView,
    variant: Int
): ToolbarRowBinding = ToolbarRowBinding(item_root, item_image, item_text as AppCompatTextView, variant)
