package app.crash

import errors.CertificateCleaner
import frames.isAppFrame
import reports.ReportKind
import reports.ReportSender
import java.lang.Thread.UncaughtExceptionHandler

/**
 * 全局异常捕获类
 *
 */
class CrashHandler(private val delegate: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {
    companion object {
        @JvmField
        var instance: CrashHandler? = null
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        val stackTraceStartsWithAppFrame = generateSequence(e) { it.cause.takeIf { c -> c != it } }
            .any { it.stackTrace.any { st -> st.isAppFrame() } }
        if (stackTraceStartsWithAppFrame) {
            CertificateCleaner.clean(e)
            ReportSender(e, ReportKind.CrashReport).send()
        }
        delegate?.uncaughtException(t, e)
    }
}
