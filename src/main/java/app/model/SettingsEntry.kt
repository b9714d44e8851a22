/*
 * Holds one settings record; only title can be reassigned after construction.
 */
package app.model

data class SettingsEntry(
    val key: String,
    var title: String,
    val path: String,
    val language: String,
    val enabled: Boolean,
    val token: String,
    val version: Int
)
