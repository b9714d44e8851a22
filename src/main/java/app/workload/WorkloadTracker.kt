package app.workload

/** The registry object that app.config2.StorageRegistry keeps (no members are used). */
class WorkloadTracker
