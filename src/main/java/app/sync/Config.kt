package app.sync

/** One synced threshold: its key and value. */
class Config(val key: String?, val value: Float)
