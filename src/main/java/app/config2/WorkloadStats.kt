package app.config2

/** The empty-value object that StorageRegistry keeps (no members are used). */
object WorkloadStats
