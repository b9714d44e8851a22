package app.sheet

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.focus.R

/** One row of the sort sheet: the order's label and the mark of the chosen one. */
class SortOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: AppCompatTextView = view.findViewById(R.id.tv_sort_label)
    val check: AppCompatImageView = view.findViewById(R.id.iv_sort_check)
}
