/*
 * Coroutine that hands the view model's readyState flow and a mode-0 ProgressCollector to t_2.i
 * for the given LoadingPageAct. Each true value then causes ShowDialogCoroutine to be launched.
 * SignalCoroutine is the code that emits true into that flow. If the call returns without
 * suspending, or the coroutine is resumed, the method ends by throwing a0_2 and never returns a
 * normal result.
 */
package loading;

import androidx.fragment.app.a0_2;

import ag.a_2;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import tg.t_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class CollectProgressCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public final LoadingPageAct activity;
    public int label;

    public CollectProgressCoroutine(LoadingPageAct loadingPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectProgressCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((CollectProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
        return a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                w_2.n0(obj);
            } else {
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            w_2.n0(obj);
            int i2 = LoadingPageAct.zero;
            LoadingPageAct loadingPageAct = this.activity;
            LoadingViewModel viewModel = loadingPageAct.getViewModel();
            // Mode 0 selects ProgressCollector's Boolean branch, which ignores false.
            ProgressCollector progressCollector = new ProgressCollector(loadingPageAct, 0);
            this.label = 1;
            kotlinx.coroutines.flow.SharedFlow readerPageList = viewModel.readyState;
            // getClass serves only as a null check on readyState before it is passed on.
            readerPageList.getClass();
            if (t_2.i(readerPageList, progressCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Both the non-suspending return of t_2.i and a resume at label 1 reach this throw, so no
        // value is ever produced.
        throw new a0_2();
    }
}
