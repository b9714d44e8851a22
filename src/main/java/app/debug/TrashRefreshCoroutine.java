/*
 * A coroutine that takes the flow DocumentRepository's pagesFor returns for the fragment's current
 * file type and hands it, with a ListUpdateCollector built with 0, to tg.t_2.i. Every path past
 * that call throws androidx.fragment.app.a0_2, both in state 0 and on resumption, so the coroutine
 * never completes with a value.
 */
package app.debug;

import app.data.DocumentRepository;

public final class TrashRefreshCoroutine extends bg.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final DocumentListFragment page;

    public TrashRefreshCoroutine(DocumentListFragment documentListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.page = documentListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TrashRefreshCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashRefreshCoroutine trashRefreshCoroutine = (TrashRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Object unit = vf.y_2.a;
        trashRefreshCoroutine.invokeSuspend(unit);
        // The suspended marker is returned whatever invokeSuspend produced.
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
        documentListFragment.getViewModel();
        // The file type is read once at start, so a later change to filterState does not switch
        // this run to another flow.
        int fileType = documentListFragment.filterState.fileType;
        kotlinx.coroutines.flow.Flow pageFlowPagesFor = DocumentRepository.getRepository().pagesFor(fileType);
        ListUpdateCollector listUpdateCollector = new ListUpdateCollector(documentListFragment, 0);
        this.state = 1;
        // pagesFor must return a SharedFlow here, or this cast throws ClassCastException.
        kotlinx.coroutines.flow.SharedFlow rdrPageListInstance = (kotlinx.coroutines.flow.SharedFlow) pageFlowPagesFor;
        rdrPageListInstance.getClass();
        if (tg.t_2.i(rdrPageListInstance, listUpdateCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new androidx.fragment.app.a0_2();
    }
}
