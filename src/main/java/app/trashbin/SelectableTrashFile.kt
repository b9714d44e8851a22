/*
 * Pairs a trash-bin file with a mutable selection flag, unselected by default.
 */
package app.trashbin

import com.amaze.trashbin.TrashBinFile

data class SelectableTrashFile @JvmOverloads constructor(
    @JvmField val trashBinFile: TrashBinFile,
    @JvmField var selected: Boolean = false
)
