package app.sheet

import com.zalvifen.focus.R

/** The orders a document list can be sorted in, each with its label. */
enum class SortOrder(val label: Int) {
    DATE_DESC(R.string.sort_date_desc),
    DATE_ASC(R.string.sort_date_asc),
    NAME_ASC(R.string.sort_name_asc),
    NAME_DESC(R.string.sort_name_desc),
    SIZE_DESC(R.string.sort_size_desc),
    SIZE_ASC(R.string.sort_size_asc);

    companion object {
        @JvmField
        val DEFAULT = DATE_DESC
    }
}
