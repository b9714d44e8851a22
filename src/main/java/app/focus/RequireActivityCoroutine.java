/*
 * Coroutine with a single step and no suspension. It calls PageLoader.load with the fragment's
 * host activity, a string tag, and an AdCloseListener carrying the fragment, the recreate flag and
 * code 2, then returns y_2.a.
 */
package app.focus;

import app.debug.AdCloseListener;
import app.loader2.PageLoader;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

public final class RequireActivityCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final SearchFragment activity;

    /**
     * Passed unchanged to the AdCloseListener; this class does not read it anywhere else.
     */
    public final boolean recreate;

    public RequireActivityCoroutine(SearchFragment activity, boolean recreate, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.recreate = recreate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new RequireActivityCoroutine(activity, recreate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RequireActivityCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;

        w_2.n0(result);

        PageLoader instance = PageLoader.instance;
        SearchFragment searchFragment = activity;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so load is not called in that case.
        PageLoader.load(instance, searchFragment.requireActivity(), com.bumptech.glide.c_2.I(""), new AdCloseListener(searchFragment, recreate, 2), 0, null, null, 56);

        return y_2.a;
    }
}
