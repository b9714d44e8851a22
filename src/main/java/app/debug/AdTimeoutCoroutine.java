/*
 * Waits for the interstitial timeout read from Config.current, then hides the host fragment's
 * progress dialog if it has one. It is a suspend state machine: create copies the host into a
 * fresh instance, invoke runs that instance, and invokeSuspend resumes at the point saved in step.
 */
package app.debug;

import app.files.dialog.BottomSheetDialog;
import com.bumptech.glide.IntentHelper;
import config2.Config;
import coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means before the delay and 1 means after it; any other value makes invokeSuspend throw.
     */
    public int step;
    public final DocumentListFragment host;

    public AdTimeoutCoroutine(DocumentListFragment documentListFragment, Continuation continuation) {
        super(2, continuation);
        this.host = documentListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdTimeoutCoroutine(this.host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj) {
        return ((AdTimeoutCoroutine) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.step;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(obj);
            long timeoutMillis = Config.current.ads.interstitial.timeoutMillis;
            // Set before delay so that, when the delay resumes this continuation, invokeSuspend
            // takes the state 1 branch and goes straight on to hiding the dialog.
            this.step = 1;
            if (CoroutineUtils.delay(timeoutMillis, this) == suspended) {
                return suspended;
            }
        } else {
            if (state != 1) {
                throw new IllegalStateException(IntentHelper.resolve(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        }
        DocumentListFragment documentListFragment = this.host;
        // A null dialog is skipped, so the timeout does nothing when no dialog exists.
        BottomSheetDialog loadingDialog = documentListFragment.getProgressDialog();
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        return Unit.INSTANCE;
    }
}
