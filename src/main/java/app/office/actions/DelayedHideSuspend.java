/*
 * Coroutine body that waits for a remotely configured delay and then dismisses the office
 * activity's current loading dialog. Label 0 reads the delay and suspends on it, label 1 resumes
 * after the wait, and other labels throw. ToolbarStateCollector launches it as the activity's
 * loadingJob right after showing a new dialog, cancelling any earlier job first, so only the
 * newest timer stays active.
 */
package app.office.actions;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import app.files.dialog.BottomSheetDialog;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import core.Unit;
import config2.Config;

public final class DelayedHideSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final OfficeViewePageAct activity;
    public int label;

    public DelayedHideSuspend(OfficeViewePageAct officeViewePageAct, Continuation completion) {
        super(2, completion);
        this.activity = officeViewePageAct;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedHideSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedHideSuspend(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.label;
        if (step == 0) {
            CoroutineUtils.throwOnFailure(result);
            // The delay is read when the body first runs, not when the instance is built.
            long delay = Config.instance.remote.timing.dialogDelay;
            this.label = 1;
            if (CoroutineUtils.delay(delay, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (step != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        // The field is read after the wait, so this dismisses whichever dialog the activity holds
        // at that moment. It does nothing if none is set.
        BottomSheetDialog loadingDialog = this.activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
