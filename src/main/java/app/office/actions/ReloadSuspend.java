/*
 * Coroutine body that makes one suspending FileUtils.reloadDocument call for a stored document and
 * ends with Unit. Label 0 makes the call and returns the suspended marker if the call suspends.
 * Label 1 is the resume once reloading finishes, and any other label throws IllegalStateException.
 * invoke starts a fresh copy from create, so each run begins at label 0.
 */
package app.office.actions;

import kotlin.coroutines.Continuation;
import app.data.ParcelableRecord;
import continuation.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import util.FileUtils;
import core.Unit;
import com.bumptech.glide.c_2;

public final class ReloadSuspend extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final ParcelableRecord document;
    public int label;

    public ReloadSuspend(ParcelableRecord parcelableRecord, Continuation completion) {
        super(2, completion);
        this.document = parcelableRecord;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReloadSuspend) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReloadSuspend(document, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = label;
        if (step == 0) {
            CoroutineUtils.throwOnFailure(result);
            label = 1;
            // Label is already 1 before the call, so a resume lands in the step-1 branch instead
            // of calling reloadDocument again.
            if (FileUtils.reloadDocument(document, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (step != 1) {
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
