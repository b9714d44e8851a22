/*
 * A coroutine that collects the fragment's items flow with a ListUpdateCollector built with 1. As
 * in the refresh coroutine, getting past the collection throws androidx.fragment.app.a0_2, whether
 * directly or on resumption in state 1. invoke returns the suspended marker whatever the body
 * produced.
 */
package app.debug;

public final class TrashWaitCoroutine extends bg.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final DocumentListFragment page;

    public TrashWaitCoroutine(DocumentListFragment documentListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = documentListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrashWaitCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashWaitCoroutine documentListFragmentTrashWaitingCoroutine = (TrashWaitCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unit = vf.y_2.a;
        documentListFragmentTrashWaitingCoroutine.invokeSuspend(unit);
        return ag.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            qg.w_2.n0(obj);
            throw new androidx.fragment.app.a0_2();
        }
        qg.w_2.n0(obj);
        DocumentListFragment documentListFragment = this.page;
        // The flow is fetched once at start, so a different flow that getItemsFlow returns later
        // is not picked up by this run.
        kotlinx.coroutines.flow.Flow itemsFlow = documentListFragment.getItemsFlow();
        ListUpdateCollector listUpdateCollector = new ListUpdateCollector(documentListFragment, 1);
        // Setting the state first makes a resumption go to the state 1 branch rather than collect
        // again.
        this.state = 1;
        if (itemsFlow.collect(listUpdateCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new androidx.fragment.app.a0_2();
    }
}
