package app.list

/** What a document row does when tapped. */
interface ItemActions {
    fun onItemClick(position: Int)
}
