/*
 * Keeps the language screen listening to its view model's reader flow, handing each value to an
 * ActivityLambda built around the owner with selector 2. Label 0 starts the collection and label 1
 * is the resume point; any other label is rejected.
 */
package app.flow2;

import androidx.fragment.app.a0_2;

import app.lambda.ActivityLambda;

import com.zalvifen.focus.ui.app.language.LanguagePageAct;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import tg.t_2;

import vf.y_2;

public final class LanguageSetupCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final LanguagePageAct owner;

    public int label;

    public LanguageSetupCoroutine(LanguagePageAct languagePageAct, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = languagePageAct;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LanguageSetupCoroutine(this.owner, continuation);
    }

    /**
     * Always returns the suspended marker, whatever the body's own result; exceptions thrown by
     * the body still propagate to the caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LanguageSetupCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(y_2.a);
        return ag.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int i = label;
        if (i == 0) {
            w_2.n0(obj);
            kotlinx.coroutines.flow.SharedFlow flow = this.owner.getViewModel().reader;
            ActivityLambda func2 = new ActivityLambda(this.owner, 2);
            this.label = 1;
            flow.getClass();
            // If this call suspends, the marker is returned. A later resume with label 1 reaches
            // the throw below, and so does a call that returns without suspending.
            if (t_2.i(flow, func2, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
        } else {
            w_2.n0(obj);
        }
        // The collection never completes normally.
        throw new a0_2();
    }

}
