/*
 * Holds a scan request for a list of records in CleanerFragment until it is invoked.
 */
package alldocument.ui

import app.data.ParcelableRecord

class ListAction(
    private val fragment: CleanerFragment,
    private val items: ArrayList<ParcelableRecord>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The inner when repeats the outer test. Kind 0 therefore always calls startScan with
            // false, and any other kind, such as 1, calls it with true.
            0 -> {
                when (kind) {
                    0 -> {
                        fragment.startScan(items, false)
                    }
                    else -> {
                        fragment.startScan(items, true)
                    }
                }
            }
            else -> {
                when (kind) {
                    0 -> {
                        fragment.startScan(items, false)
                    }
                    else -> {
                        fragment.startScan(items, true)
                    }
                }
            }
        }
    }
}
