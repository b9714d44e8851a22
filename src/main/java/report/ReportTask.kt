package report

/** The report task of a crash controller. */
class ReportTask(@JvmField val controller: Any?)
