/*
 * Holds one shared ValueStore as a process-wide singleton, plus a scope value.
 */
package app.sync

object SyncConfig {

    val store = ValueStore()

    val scope = p9.d_2.H(qg.e0_2.b)

}
