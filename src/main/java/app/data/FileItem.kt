package app.data

/** The store's document row: the same thing as [ParcelableRecord]. */
typealias FileItem = ParcelableRecord
