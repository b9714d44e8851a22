// Stand-in for Firebase Crashlytics' CrashlyticsController, whose send-reports step ResourceHolder's then(settings)
// holds (its members are internal to Crashlytics, not API); no crash reports are stored or sent.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class CrashController {
    @JvmField
    val reportCoordinator = ReportCoordinator()

    @JvmField
    val reportsHandled = TaskCompletionSource<Void?>()

    class ReportCoordinator {
        fun sendReports(token: String?, executor: Executor) {}
    }

    companion object {
        @JvmStatic
        fun prepareReports(controller: CrashController) {}
    }
}
