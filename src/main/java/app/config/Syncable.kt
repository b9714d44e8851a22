package app.config

/** A store that the sync reads its values from. */
interface Syncable
