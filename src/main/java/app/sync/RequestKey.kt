/*
 * Wraps the string name that ConfigReader.readValue uses as a preference key.
 */
package app.sync

class RequestKey(val key: String)
