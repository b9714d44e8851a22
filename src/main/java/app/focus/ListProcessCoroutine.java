/*
 * Coroutine body with no suspension points. It builds an ActionHandler with code 9 bound to the
 * fragment and the item list, passes that handler and the same list to ListActionRunner.run, and
 * returns y_2.a. It has no state field, so each invokeSuspend call runs the whole body once.
 */
package app.focus;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import app.actions.ActionHandler;
import app.batch.ListActionRunner;

public final class ListProcessCoroutine extends bg.g_2 implements Function2<Object, Object, Object> {

    public final List items;

    public final SearchFragment activity;

    public ListProcessCoroutine(List items, SearchFragment activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ListProcessCoroutine(items, activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListProcessCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;

        w_2.n0(result);

        ListActionRunner instance = ListActionRunner.instance;
        ActionHandler actionHandler = new ActionHandler(9,activity,items);

        instance.getClass();
        // The getClass call above throws NullPointerException if the singleton is null, in which
        // case run is never reached.
        ListActionRunner.run(actionHandler,items);

        return y_2.a;
    }
}
