/*
 * Sends the file list of one tab, chosen by index, to the shared PageStore under a fixed key with
 * a true flag. The body resumes by label. Label 0 fetches the list and sends it. Label 1 is
 * reached after send suspended; it only rethrows a failure and returns Unit.
 */
package app.filelist;

import kotlin.coroutines.Continuation;

import app.docs.PageStore;

import app.coroutine.jvm.SuspendLambda;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import app.lang.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadTrashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TooltipCallback owner;
    /**
     * Tab position passed to getTabFiles; create copies it so every new instance targets the same
     * tab.
     */
    public final int index;

    public LoadTrashCoroutine(TooltipCallback tooltipCallback, int index, Continuation continuation) {
        super(2, continuation);
        this.owner = tooltipCallback;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadTrashCoroutine(this.owner, this.index, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadTrashCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        TooltipCallback tooltipCallback = this.owner;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            PageStore pageStore = PageStore.shared;
            String key = c_2.I("");
            // The list is read when the body first runs, not when the coroutine was created.
            ArrayList files = tooltipCallback.getTabFiles(this.index);
            // Set before send so that a suspended send resumes into the label 1 branch rather than
            // sending twice.
            this.label = 1;
            if (pageStore.send(key, true, files, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
