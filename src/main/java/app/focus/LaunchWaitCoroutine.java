/*
 * Coroutine that gets the document store's page source for index 0, casts it to a SharedFlow, and
 * hands it to t_2.i together with a LambdaAdapter built on the fragment with code 4. State 0
 * starts that call, and state 1 resumes after it has suspended. Either way, once the call comes
 * back the body throws a0_2 instead of returning a value.
 */
package app.focus;

import com.zalvifen.focus.core.AllDocumentFocus;

import app.core.AppContext;
import app.lambda.LambdaAdapter;

import androidx.fragment.app.a0_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import tg.t_2;

import vf.y_2;

public final class LaunchWaitCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public int state;

    public final SearchFragment activity;

    public LaunchWaitCoroutine(SearchFragment activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new LaunchWaitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchWaitCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int state = this.state;
        switch (state) {
            case 0: {
                w_2.n0(result);

                AllDocumentFocus.companion.getClass();
                kotlinx.coroutines.flow.Flow pageSource = AppContext.getDocumentStore().pageSource(0);

                LambdaAdapter lambdaAdapter = new LambdaAdapter(activity,4);
                // Set before the call so that a suspension resumes in case 1, which only passes
                // result to w_2.n0 before reaching the throw.
                this.state = 1;
                // The cast throws ClassCastException if pageSource returns a Flow that is not a
                // SharedFlow.
                kotlinx.coroutines.flow.SharedFlow readerPageList = (kotlinx.coroutines.flow.SharedFlow) pageSource;
                readerPageList.getClass();
                if (t_2.i(readerPageList,lambdaAdapter,this) == coroutineSingletons) {
                    return coroutineSingletons;
                } else {
                    break;
                }
            }
            case 1: {
                w_2.n0(result);

                break;
            }
            default: {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        }
        // collecting is not expected to finish normally
        throw new a0_2();
    }
}
