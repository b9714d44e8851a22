// Stand-in for the Singular SDK's internals (SingularInstance, its worker, tasks and exception reporter; not served): no network.
package trackingcore

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import tracking.TrackingConfig

/** The SDK's running instance. */
class TrackingInstance(val state: State, val worker: Worker) {
    /** The instance's state. */
    class State {
        val pendingDeepLink: Uri? = null
    }

    /** The instance's worker thread. */
    class Worker {
        private val handler = Handler(Looper.getMainLooper())

        fun handler(): Handler = handler
    }

    companion object {
        fun create(context: Context, config: TrackingConfig): TrackingInstance = TrackingInstance(State(), Worker())
    }
}

/** A task run on the instance's worker: does nothing. */
class InstanceTask(val instance: TrackingInstance, val kind: Int) : Runnable {
    override fun run() {}
}

/** The SDK's exception reporter: has no handler. */
class ExceptionReporter {
    val handler: Handler? = null

    companion object {
        fun get(context: Context?, extras: Map<String, Any?>?): ExceptionReporter = ExceptionReporter()
    }
}

/** An exception report task: does nothing. */
class ReportTask(val kind: Int, val reporter: ExceptionReporter, val error: Throwable) : Runnable {
    override fun run() {}
}

/** Formats a throwable for the log. */
object ThrowableFormatter {
    fun format(throwable: Throwable): String = throwable.toString()
}
