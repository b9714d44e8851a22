/*
 * Suspend lambda that dismisses one record through FileUtils.dismissAd; the record is captured at
 * construction and handed to every copy made by create. It has two states: label 0 makes the call,
 * and label 1 is the resume after that call suspended, which only rethrows a carried failure and
 * returns Unit.
 */
package app.pdf;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import fileutils.FileUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.ParcelableRecord;
import suspend.ContinuationImpl;

public final class DismissAdCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * The record to dismiss; create passes it on so the new instance acts on the same record.
     */
    public final ParcelableRecord ad;
    public int label;

    public DismissAdCoroutine(ParcelableRecord record, Continuation continuation) {
        super(2, continuation);
        this.ad = record;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissAdCoroutine(this.ad, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        // Set before the call so a resume after suspension goes straight to the completion branch
        // instead of dismissing again.
        this.label = 1;
        // A suspended marker from dismissAd is returned as is; any other result means the
        // dismissal finished without suspending.
        if (FileUtils.dismissAd(this.ad, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
