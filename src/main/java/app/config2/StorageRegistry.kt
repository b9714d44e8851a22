/*
 * Holds shared JVM-static instances: one WorkloadTracker registry and the WorkloadStats object.
 */
package app.config2

import app.workload.WorkloadTracker

class StorageRegistry {
    companion object {
        @JvmField
        val registry = WorkloadTracker()

        @JvmField
        val empty = WorkloadStats
    }
}
