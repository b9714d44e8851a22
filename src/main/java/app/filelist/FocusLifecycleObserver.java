/*
 * Tracks foreground state through lifecycle callbacks. onStart marks AllDocumentFocus as ready and
 * runs the daily check. onStop clears the ready flag and, once per loaded configuration, restarts
 * the cleanup job. The other four callbacks do nothing.
 */
package app.filelist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.adlistener.ProviderLambda;
import app.context.AppContext;
import kotlinx.coroutines.Job;
import app.coroutines.CoroutineUtils;
import app.popup.CleanupRunner;
import app.popup.ScreenOnPoller;

import com.zalvifen.focus.core.AllDocumentFocus;

public final class FocusLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        AllDocumentFocus.companion.getClass();
        AllDocumentFocus.sdkReady = true;
        ProviderLambda.DAILY_CHECK.invoke();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        AllDocumentFocus.companion.getClass();
        AllDocumentFocus.sdkReady = false;
        // configLoaded is cleared before launching, so a second onStop without a new load does not
        // restart the job.
        if (AllDocumentFocus.configLoaded) {
            AllDocumentFocus.configLoaded = false;
            CleanupRunner cleanupRunner = CleanupRunner.instance;
            Context context = AppContext.getContext();
            Job coroutineJob = cleanupRunner.job;
            // Cancelling the previous job first means the older job is not left running alongside
            // the new one stored in cleanupRunner.job.
            if (coroutineJob != null) {
                CoroutineUtils.cancel(coroutineJob);
            }
            ScreenOnPoller trashBinCleanupSuspend = new ScreenOnPoller(context, cleanupRunner, null);
            cleanupRunner.job = CoroutineUtils.launch(cleanupRunner.scope, null, trashBinCleanupSuspend, 3);
        }
    }
}
