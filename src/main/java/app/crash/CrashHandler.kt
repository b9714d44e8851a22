/*
 * Installed as an uncaught-exception handler, it saves a crash report for throwables that
 * InstrumentUtility.isSDKRelatedException flags. It then passes every throwable to the handler it
 * wraps, if there is one.
 */
package app.crash

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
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
        val stackTraceStartsWithAppFrame = InstrumentUtility.isSDKRelatedException(e)
        if (stackTraceStartsWithAppFrame) {
            ExceptionAnalyzer.execute(e)
            // The report is saved before forwarding, so it is written even if the delegate ends
            // the process.
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        // A null delegate means nothing handles the exception after this.
        delegate?.uncaughtException(t, e)
    }
}
