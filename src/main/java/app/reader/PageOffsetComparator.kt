/*
 * Orders records by their source time, largest first; records without a source count as 0 and so
 * sort last.
 */
package app.reader

import app.data.ParcelableRecord

class PageOffsetComparator(
    private val fragment: DocumentReaderFragment
) : Function2<ParcelableRecord, ParcelableRecord, Int> {

    override fun invoke(first: ParcelableRecord, second: ParcelableRecord): Int {
        // Example: first time 9 and second time 5 give compareValues(5, 9), which is negative, so
        // 9 comes first.
        val firstOffset: Long = first.source?.time ?: 0L
        val secondOffset: Long = second.source?.time ?: 0L
        // Descending order
        return compareValues(secondOffset, firstOffset)
    }
}
