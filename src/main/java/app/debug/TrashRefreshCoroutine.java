package app.debug;

import app.data.DocumentRepository;

public final class TrashRefreshCoroutine extends bg.g_2 implements hg.p_2 {
    public int state;
    public final DocumentListFragment page;

    public TrashRefreshCoroutine(DocumentListFragment documentListFragment, zf.e_2 continuation) {
        super(2, continuation);
        this.page = documentListFragment;
    }

    @Override
    public final zf.e_2 create(Object obj, zf.e_2 continuation) {
        return new TrashRefreshCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashRefreshCoroutine trashRefreshCoroutine = (TrashRefreshCoroutine) create((qg.v_2) obj, (zf.e_2) obj2);
        vf.y_2 unit = vf.y_2.a;
        trashRefreshCoroutine.invokeSuspend(unit);
        return ag.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2 coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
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
        int fileType = documentListFragment.filterState.fileType;
        tg.p_2 pageFlowPagesFor = DocumentRepository.getRepository().pagesFor(fileType);
        ListUpdateCollector listUpdateCollector = new ListUpdateCollector(documentListFragment, 0);
        this.state = 1;
        tg.t_2 rdrPageListInstance = (tg.t_2) pageFlowPagesFor;
        rdrPageListInstance.getClass();
        if (tg.t_2.i(rdrPageListInstance, listUpdateCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new androidx.fragment.app.a0_2();
    }
}
