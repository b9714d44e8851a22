package app.configkeys

/** A config entry's name and the value to use when none is stored. */
class ConfigKey(val name: String, val defaultValue: String)
