package app.config

/** A store that the remote config sync fills (the holder a [app.state.StoreRef] points at). */
interface Syncable
