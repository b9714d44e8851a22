/*
 * Coroutine that waits through w_2.s for Config's timeoutMs, then shows the fragment's
 * BottomSheetDialog on its parent fragment manager if one exists. State 0 starts the wait, and
 * state 1 resumes after it has suspended. Both paths fall through to the show step, so the dialog
 * is shown at most once per run.
 */
package app.focus;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import config2.Config;

import app.files.dialog.BottomSheetDialog;

public final class PendingTaskCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public int state;

    public final SearchFragment activity;

    public PendingTaskCoroutine(SearchFragment activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new PendingTaskCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PendingTaskCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;

        int state = this.state;

        switch (state) {
            case 0 : {
                w_2.n0(result);
                long timeoutMs = Config.sections.timing.delays.timeoutMs;
                // Set first so that a resume after suspension does not call w_2.s a second time.
                this.state = 1;
                if (w_2.s(timeoutMs, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            case 1: {
                w_2.n0(result);
                break;
            }
            default : {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        }
        BottomSheetDialog bottomSheetDialog = activity.getBottomSheetDialog();
        // A null dialog means nothing is shown, and the coroutine still completes with y_2.a.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show(activity.getParentFragmentManager(), com.bumptech.glide.c_2.I(""));
        }
        return y_2.a;
    }
}
