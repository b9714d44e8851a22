package prefs

/** One manifest meta-data entry copied into the config database. */
data class MetaEntry(val key: String, val value: String)
