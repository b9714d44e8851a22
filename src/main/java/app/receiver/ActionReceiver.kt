package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.popup.CleanupRunner
import app.popup.ScreenOnPoller
import app.refresh.RefreshScheduler
import app.refresh.RefreshTask
import com.zalvifen.focus.core.AllDocumentFocus
import com.bumptech.glide.c_2
import app.AppContext
import app.coroutines.CoroutineUtils

/**
 * Restarts background jobs on one action and sets the config flag on another.
 */
class ActionReceiver : BroadcastReceiver() {
	
	/**
	 * Dispatches the received action to its handler.
	 */
	override fun onReceive(context: Context?, intent: Intent?) {
		when (intent?.action) {
			c_2.I("") -> restartJobs()
			c_2.I("") -> handleResumeCallbacks(intent!!)
		}
	}
	
	/**
	 * Sets the config flag when the intent carries the expected extra value.
	 */
	private fun handleResumeCallbacks(intent: Intent) {
		val uuid = intent.getStringExtra(c_2.I(""))
		if (uuid == c_2.I("")) {
			AllDocumentFocus.configLoaded = true
		}
	}
	
	/**
	 * Cancels and relaunches the jobs of the poller and of the scheduler.
	 */
	private fun restartJobs() {
		val poller = CleanupRunner.instance
		val appContext = AppContext.get()
		poller.job?.let(CoroutineUtils::cancel)
		poller.job = CoroutineUtils.launch(poller.scope, null, ScreenOnPoller(appContext, poller, null), 3)
		val scheduler = RefreshScheduler.instance
		scheduler.job?.let(CoroutineUtils::cancel)
		scheduler.job = CoroutineUtils.launch(scheduler.scope, null, RefreshTask(scheduler, null), 3)
	}
	
	companion object {
		const val defaultValue: Int = 0
	}
}
