package annotations

/** Marks an activity that does not count towards the foreground session; its screen event has the UNCOUNTED stage. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UncountedActivity
