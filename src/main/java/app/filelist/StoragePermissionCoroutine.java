/*
 * Emits a ListUpdater built for the owner with argument 0 to the shared PageStore under a fixed
 * key, mirroring RequestAccessCoroutine except for that argument. State 0 returns
 * COROUTINE_SUSPENDED without checking emit's result. Completion therefore depends on PageStore
 * resuming this continuation, which then lands in the label 1 branch and returns Unit.
 */
package app.filelist;

import kotlin.coroutines.Continuation;

import app.docs.PageStore;

import app.coroutine.jvm.SuspendLambda;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import app.lang.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StoragePermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Passed into the ListUpdater and copied into every instance made by create.
     */
    public final TooltipCallback owner;

    public StoragePermissionCoroutine(TooltipCallback tooltipCallback, Continuation continuation) {
        super(2, continuation);
        this.owner = tooltipCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StoragePermissionCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoragePermissionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        TooltipCallback tooltipCallback = this.owner;
        int state = this.label;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            PageStore pageStore = PageStore.shared;
            String key = c_2.I("");
            ListUpdater listUpdater = new ListUpdater(tooltipCallback, 0);
            // Updated before the call so that a resume from inside emit already sees label 1.
            this.label = 1;
            pageStore.emit(key, listUpdater, this);
            return coroutineSingletons;
        } else {
            if (state != 1) {
                // Only labels 0 and 1 are valid; anything else throws.
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
