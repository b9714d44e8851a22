package com.zalvifen.focus.ui.func.pdf.reader

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollControlledLayoutManager(private val act: PDFReaderPageAct) : LinearLayoutManager(act, VERTICAL, false) {
    /**
     * Follows the scroll flag set from the Activity.
     */
    override fun canScrollVertically(): Boolean = act.scrollEnabled

    /**
     * Always disabled.
     */
    override fun canScrollHorizontally(): Boolean = false
}
