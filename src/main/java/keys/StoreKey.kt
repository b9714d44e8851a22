package keys

/** A stored text setting (key, default) ([config.SettingKey]) under this package's name. */
typealias StoreKey = config.SettingKey<String>
