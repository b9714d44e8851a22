package ads

/** What a loader reports its load to (AdTracker). */
interface AdListener
