/*
 * A two-state coroutine that passes a new TrashItemsSuspend and the dispatcher held in qg.e0_2.b
 * to qg.w_2.t0. It finishes with the unit value once that call returns, either at once or after
 * the coroutine is resumed.
 */
package app.debug;

import java.util.List;

public final class TrashLoadCoroutine extends bg.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final List list;
    public final DocumentListFragment owner;

    public TrashLoadCoroutine(List list, DocumentListFragment documentListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.owner = documentListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrashLoadCoroutine(this.list, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the refresh and wait coroutines, this passes back the result of invokeSuspend, so
        // a caller gets the suspended marker only while the inner call is pending.
        return ((TrashLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(vf.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object unit = vf.y_2.a;
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            qg.w_2.n0(obj);
        } else {
            qg.w_2.n0(obj);
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = qg.e0_2.b;
            TrashItemsSuspend trashItemsSuspend = new TrashItemsSuspend(this.list, this.owner, null);
            // The state is advanced before the call so that a resumption enters the state 1 branch
            // instead of starting the work again.
            this.state = 1;
            if (qg.w_2.t0(this, coroutineDispatcher, trashItemsSuspend) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return unit;
    }
}
