package app.trashbin

import com.amaze.trashbin.TrashBinFile

data class SelectableTrashFile(
    val trashBinFile: TrashBinFile,
    var selected: Boolean = false
)
