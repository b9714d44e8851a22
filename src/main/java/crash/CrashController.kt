package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/** Sends the stored crash reports once the settings are known. */
class CrashController {
    @JvmField
    val reportCoordinator = ReportCoordinator()

    @JvmField
    val reportsHandled = TaskCompletionSource<Void?>()

    /** Hands the stored reports on. */
    class ReportCoordinator {
        fun sendReports(token: String?, executor: Executor) {}
    }

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashController) {}
    }
}
