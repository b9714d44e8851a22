/*
 * Coroutine body that passes 100 to qg.w_2.s and afterwards asks the reader activity to launch a
 * MultiCaseLambda wrapping the stored callback. The label field separates the first run, which
 * makes the suspending call, from the resume, which skips it and goes straight to launchAction.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.lambda.MultiCaseLambda;

public final class PageDelayedRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    /**
     * Not invoked by this class. It is only wrapped together with 13 in a MultiCaseLambda that is
     * passed to launchAction.
     */
    public final kotlin.jvm.functions.Function0 cb;

    public int label;

    public PageDelayedRefresh(PDFReaderPageAct activity, kotlin.jvm.functions.Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
        this.cb = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageDelayedRefresh(this.page, this.cb, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PageDelayedRefresh) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                qg.w_2.n0(result);
            } else {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            qg.w_2.n0(result);
            this.label = 1;
            // When the call reports COROUTINE_SUSPENDED, the method returns at once and the action
            // is launched on the later resume. Otherwise it falls through and launches within this
            // same call.
            if (qg.w_2.s(100L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        PDFReaderPageAct activity = this.page;
        MultiCaseLambda action = new MultiCaseLambda(this.cb, 13);
        int mode = PDFReaderPageAct.DEFAULT_MODE;
        activity.launchAction(action);
        return Unit.INSTANCE;
    }
}
