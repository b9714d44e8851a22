package app.lambda

import app.data.ParcelableRecord

/** The multi-select list's record orders: newest modified first, the file list's default order. */
object RecordSortKeys {
    @JvmField
    val listSortKey: (Any?, Any?) -> Int =
        { first, second -> (second as ParcelableRecord).startTime.compareTo((first as ParcelableRecord).startTime) }

    @JvmField
    val selectedSortKey: (Any?, Any?) -> Int = listSortKey
}
