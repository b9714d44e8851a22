package app.main

/** The one store of the files picked in the pickers; cleared before a picker opens. */
class SelectionStore private constructor() {
    @JvmField val selected = ArrayList<Any?>()

    fun clearSelection() = selected.clear()

    companion object {
        private val instance = SelectionStore()

        @JvmStatic
        fun getInstance(): SelectionStore = instance
    }
}
