package app.data

/** Receives each file row the scan reads. */
typealias ItemConsumer = (ParcelableRecord) -> Unit
