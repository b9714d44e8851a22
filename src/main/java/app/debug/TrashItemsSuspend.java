/*
 * A coroutine body that passes the captured list to ActionDispatcher along with an ActionHandler
 * built from the number 4, the owning DocumentListFragment and the same list. It has no suspension
 * point. invokeSuspend runs straight through and returns the unit value, and invoke ignores that
 * result and returns the same value.
 */
package app.debug;

import java.util.List;

import app.actions.ActionHandler;
import app.dispatch.ActionDispatcher;

public final class TrashItemsSuspend extends bg.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List list;
    public final DocumentListFragment owner;

    public TrashItemsSuspend(List list, DocumentListFragment documentListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.owner = documentListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance bound to the new continuation, sharing the same list
        // and owner references.
        return new TrashItemsSuspend(this.list, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashItemsSuspend i = (TrashItemsSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unit = vf.y_2.a;
        i.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        qg.w_2.n0(obj);
        ActionDispatcher actionDispatcher = ActionDispatcher.INSTANCE;
        ActionHandler handler = new ActionHandler(4, this.owner, this.list);
        actionDispatcher.getClass();
        ActionDispatcher.dispatch(handler, this.list);
        return vf.y_2.a;
    }
}
