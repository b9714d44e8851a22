/*
 * Lists locales in a RecyclerView and marks one row as selected with a visible image, bold text
 * and selected state. The selection starts at the current locale's index and is read from
 * selectedIndex on each bind, so changes show only after rows are rebound.
 */
package app.ui.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.debug.ClickHandler
import app.locale.LocaleUtils
import app.ui.binding.ToolbarRowBinding
import com.zalvifen.focus.R
import com.bumptech.glide.c_2
import java.util.Locale

class LocaleAdapter(val locales: List<Locale>) : RecyclerView.Adapter<ItemHolder>() {

    var selectedLocale: Locale
    var selectedIndex: Int = 0

    init {
        // A current locale that is not in locales gives -1, which falls back to the first row.
        selectedLocale = LocaleUtils.currentLocale()
        selectedIndex = locales.indexOf(selectedLocale).let { startIndex ->
            if (startIndex == -1) 0 else startIndex
        }
    }

    override fun getItemCount(): Int {
        return locales.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val selectedIndex = selectedIndex
        // Uses the holder's absolute position, not position, to index locales.
        val index = holder.absoluteAdapterPosition
        val locale = locales[index]
        val selected = selectedIndex == holder.absoluteAdapterPosition
        with(holder.binding) {
            item_image.visibility = if (selected) View.VISIBLE else View.GONE

            with(item_text as AppCompatTextView) {
                // Locales whose language equals this string show their full display name in their
                // own locale; others show only the language name.
                text = if (locale.language == c_2.I("")) {
                    locale.getDisplayName(locale)
                } else {
                    locale.getDisplayLanguage(locale)
                }
                isSelected = selected
                item_root.isSelected = selected
                setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            }
        }
        // A new listener is attached on every bind.
        holder.itemView.setOnClickListener(
            ClickHandler(1, this, holder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Requires item_image and item_text in the inflated row and a ConstraintLayout root; if a
        // child is absent, the thrown NullPointerException names the resource of the first missing
        // id.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.toolbar_row, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.item_image
        val imageView = c_2.Q(R.id.item_image, view) as AppCompatImageView?
        if (imageView != null) {
            missingId = R.id.item_text
            val textView = c_2.Q(R.id.item_text, view) as AppCompatTextView?
            if (textView != null) {
                return ItemHolder(
                    ToolbarRowBinding(
                        item_root = view as ConstraintLayout,
                        item_image = imageView,
                        item_text = textView,
                        1
                    )
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }
}
