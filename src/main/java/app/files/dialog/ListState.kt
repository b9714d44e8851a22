package app.files.dialog

import app.data.ParcelableRecord

/** The rename dialog of a document in a list: its buttons rename [record]'s file (RenameClickListener), then run [onDone]. */
class ListState : RenameDialogFragment() {
    var record: ParcelableRecord? = null
    var onDone: () -> Any? = {}

    override fun setupContent() {
        currentName = record?.title.orEmpty()
        super.setupContent()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding().firstButton.setOnClickListener(RenameClickListener(this, 0))
        binding().secondButton.setOnClickListener(RenameClickListener(this, 1))
    }
}
