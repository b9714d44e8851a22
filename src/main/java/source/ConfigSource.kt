package source

/** The source a [app.sync.ConfigReader] reads its config from. */
interface ConfigSource
