package app.files.dialog

import app.data.ParcelableRecord

/** The details dialog of a document (FileDetailsDialogFragment), whose record is its file info. */
typealias RecordDetailsFragment = FileDetailsDialogFragment

var FileDetailsDialogFragment.record: ParcelableRecord?
    get() = fileInfo
    set(value) {
        fileInfo = value
    }
