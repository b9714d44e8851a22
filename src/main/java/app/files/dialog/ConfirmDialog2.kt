package app.files.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.ParcelableRecord
import base.BaseDialog
import com.zalvifen.focus.R

/** The actions sheet of one document: its [record], where it was opened from, and what its buttons hand back. */
class ConfirmDialog2() : BaseDialog() {
    lateinit var record: ParcelableRecord
    var sourceType: String = ""
    var onDone: () -> Unit = {}
    var onPrimary: (() -> Unit)? = null
    var onSecondary: (() -> Unit)? = null
    var onTertiary: (() -> Unit)? = null

    /** The sheet of a list's row (ItemClickListener): [onDone] is what its Delete runs. The list's options [editable],
     *  [shareable] and [removable] hide nothing: the sheet shows all its buttons, and no list sets them (ReaderPagerAdapter.kt:22). */
    @Suppress("UNUSED_PARAMETER")
    constructor(record: ParcelableRecord, editable: Boolean, shareable: Boolean, removable: Boolean, sourceType: String, onDone: () -> Unit) : this() {
        this.record = record
        this.sourceType = sourceType
        this.onDone = onDone
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_document_actions, container, false)

    /** Shows the record's name; each button runs ActionClickListener with its mode (0 close ... 8/9/10 onPrimary/onSecondary/onTertiary). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.sheet_name).text = record.title
        view.findViewById<View>(R.id.sheet_star).isSelected = record.favorite == true
        listOf(
            R.id.sheet_close, R.id.sheet_rename, R.id.sheet_details, R.id.sheet_delete, R.id.sheet_share,
            R.id.sheet_favorite, R.id.sheet_remove_recent, R.id.sheet_star,
            R.id.sheet_primary, R.id.sheet_secondary, R.id.sheet_tertiary,
        ).forEachIndexed { mode, id -> view.findViewById<View>(id).setOnClickListener(ActionClickListener(this, mode)) }
    }
}
