/*
 * Coroutine that runs a ListProcessCoroutine for the same items and fragment through w_2.t0 with
 * the dispatcher e0_2.b, then finishes with y_2.a. The state field separates a fresh start (0)
 * from a resume after that call suspended (1). Any other value throws IllegalStateException.
 */
package app.focus;

import kotlin.jvm.functions.Function2;

import java.util.List;

import qg.e0_2;
import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

public final class ListLaunchCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public int state;

    public final List items;

    public final SearchFragment activity;

    public ListLaunchCoroutine(List items, SearchFragment activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ListLaunchCoroutine(items, activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListLaunchCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;

        int state = this.state;

        switch (state) {
            case 0: {
                w_2.n0(result);

                kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = e0_2.b;

                ListProcessCoroutine listProcessCoroutine = new ListProcessCoroutine(items,activity,null);
                // Set before the call. If the call returns the suspend marker, the coroutine
                // returns that marker now, and the next invokeSuspend goes to case 1 without
                // launching the child again.
                this.state = 1;
                if (w_2.t0(this, coroutineDispatcher, listProcessCoroutine) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            case 1: {
                w_2.n0(result);
                break;
            }
            default: {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        }
        // Both a direct return and a resume reach this point, and the child's result is not used.
        return y_2.a;
    }
}
