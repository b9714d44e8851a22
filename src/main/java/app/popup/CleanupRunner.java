/*
 * Runs one popup cycle as a hand-built suspend state machine. runCleanup asks the strategy whether
 * the popup is available, then has it build the popup's labels, then passes those labels to show.
 * Before each call it stores what the next step needs in the continuation (saved, strategy) and
 * advances label. A resumed call can then jump straight to the pending step. The shared runner
 * comes from PopupHolder, and its scope runs on the default dispatcher.
 */
package app.popup;

import android.content.Context;

import app.receiver.ToolbarLabels;

import builders.ScopeFactory;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class CleanupRunner {
    /**
     * Callers reach the single shared runner here. It is the same object that PopupHolder.shared
     * holds.
     */
    public static final CleanupRunner instance = PopupHolder.shared;
    public Job job;
    /**
     * The scope is built once per runner on Dispatchers.DEFAULT, so work launched in it stays off
     * the main thread.
     */
    public final CoroutineScope scope = ScopeFactory.createScope(Dispatchers.DEFAULT);

    // Resumable state machine: check availability, build the popup, then show it
    public static final Object runCleanup(CleanupRunner cleanupRunner, Context context, DocumentPopupStrategy documentPopupStrategy, Continuation continuation) throws Exception {
        PopupStrategy strategy = documentPopupStrategy;
        PopupCoroutineContinuation cleanupContinuation;
        resolved: {
            // A continuation of this type with its high bit set is a resume of this same call.
            // Clearing that bit gives the real step number. Any other continuation is wrapped in a
            // fresh one that starts at label 0.
            if (continuation instanceof PopupCoroutineContinuation) {
                cleanupContinuation = (PopupCoroutineContinuation) continuation;
                int i = cleanupContinuation.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    cleanupContinuation.label = i - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            cleanupContinuation = new PopupCoroutineContinuation(cleanupRunner, continuation);
        }
        Object result = cleanupContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        build: {
            // Labels: 0 is a fresh start, 1 resumes after checkAvailable, 2 resumes after
            // buildPopup, 3 resumes after show.
            switch (cleanupContinuation.label) {
                case 0:
                    CoroutineUtils.checkResult(result);
                    // Context and strategy are parked before the call. If checkAvailable suspends,
                    // this stack frame is gone, and case 1 reloads them from here.
                    cleanupContinuation.saved = context;
                    cleanupContinuation.strategy = documentPopupStrategy;
                    cleanupContinuation.label = 1;
                    // Only suspension is tested here; the value checkAvailable returns is not
                    // looked at.
                    if (documentPopupStrategy.checkAvailable(context, cleanupContinuation) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    strategy = cleanupContinuation.strategy;
                    context = (Context) cleanupContinuation.saved;
                    CoroutineUtils.checkResult(result);
                    break;
                case 2:
                    strategy = (PopupStrategy) cleanupContinuation.saved;
                    CoroutineUtils.checkResult(result);
                    // The built labels are already in result, so leaving the block skips calling
                    // buildPopup again.
                    break build;
                case 3:
                    CoroutineUtils.checkResult(result);
                    return unit;
                default:
                    throw new IllegalStateException(c_2.I(""));
            }
            // After building, only the strategy is still needed. It moves into saved and the
            // strategy slot is cleared.
            cleanupContinuation.saved = strategy;
            cleanupContinuation.strategy = null;
            cleanupContinuation.label = 2;
            result = strategy.buildPopup(context, cleanupContinuation);
            if (result == suspended) {
                return suspended;
            }
        }
        // result holds either the direct return of buildPopup or the value resumed into case 2.
        // Both paths cast it to ToolbarLabels.
        ToolbarLabels labels = (ToolbarLabels) result;
        // saved is cleared so the continuation stops holding the strategy once showing starts.
        cleanupContinuation.saved = null;
        cleanupContinuation.label = 3;
        strategy.show(labels, cleanupContinuation);
        if (unit == suspended) {
            return suspended;
        }
        return unit;
    }
}
