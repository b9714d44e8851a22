package app.main

/** The files' selection (their flagged mark) in the app's document store, cleared before a select page opens. */
class SelectionStore private constructor() {

    fun clearSelection() {
        for (item in MainViewModel.getRepository().allFiles) {
            item.flagged = false
        }
    }

    companion object {
        private val instance = SelectionStore()

        @JvmStatic
        fun getInstance(): SelectionStore = instance
    }
}
