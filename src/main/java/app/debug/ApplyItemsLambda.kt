/*
 * Forwards a stored record list to DocumentListFragment.startDocumentLoad, with any nonzero mode
 * taking the reload path.
 */
package app.debug

import app.callbacks.Action
import app.data.ParcelableRecord

class ApplyItemsLambda(
    private val fragment: DocumentListFragment,
    private val items: ArrayList<ParcelableRecord>,
    private val mode: Int
) : Action {

    override fun invoke(): Any = DocumentListFragment.startDocumentLoad(fragment, items, mode != 0)
}
