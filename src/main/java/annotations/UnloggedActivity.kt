package annotations

/** Marks an activity whose opening is not logged as a screen event. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UnloggedActivity
