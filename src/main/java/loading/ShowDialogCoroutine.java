/*
 * Coroutine with no suspension points that calls PageLoader.load for the activity's pageKey,
 * attaching an AdEventListener tied to the activity with tag 6. It runs to the end in one pass, so
 * invoke returns Unit. ProgressCollector launches it when readyState delivers true.
 */
package loading;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import app.flow2.AdEventListener;

import kotlin.jvm.functions.Function2;

import app.loader2.PageLoader;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class ShowDialogCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public final LoadingPageAct activity;

    public ShowDialogCoroutine(LoadingPageAct loadingPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogCoroutine showDialogCoroutine = (ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = y_2.a;
        // invokeSuspend runs straight through, and its return value is not used; Unit is returned
        // regardless.
        showDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.n0(obj);
        PageLoader pageLoader = PageLoader.instance;
        int i = LoadingPageAct.zero;
        LoadingPageAct loadingPageAct = this.activity;
        // The static load receives the loader instance first, then 0, two nulls and 56 after the
        // listener, all passed unchanged.
        PageLoader.load(pageLoader, loadingPageAct, loadingPageAct.getViewModel().pageKey, new AdEventListener(loadingPageAct, 6), 0, null, null, 56);
        return y_2.a;
    }
}
