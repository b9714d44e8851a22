/*
 * Starts the search fragment's file task for the given records: kind 0 takes the non-secondary
 * path and every other kind takes the secondary one.
 */
package app.focus

import app.data.ParcelableRecord

class ImportAction(
    private val searchFragment: SearchFragment,
    private val recordParcelables: List<ParcelableRecord>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) {
            searchFragment.startFileTask(recordParcelables, true)
        } else {
            searchFragment.startFileTask(recordParcelables, false)
        }
    }
}
