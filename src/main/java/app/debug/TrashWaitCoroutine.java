package app.debug;

public final class TrashWaitCoroutine extends bg.g_2 implements hg.p_2 {
    public int state;
    public final DocumentListFragment page;

    public TrashWaitCoroutine(DocumentListFragment documentListFragment, zf.e_2 continuation) {
        super(2, continuation);
        this.page = documentListFragment;
    }

    @Override
    public final zf.e_2 create(Object obj, zf.e_2 continuation) {
        return new TrashWaitCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashWaitCoroutine documentListFragmentTrashWaitingCoroutine = (TrashWaitCoroutine) create((qg.v_2) obj, (zf.e_2) obj2);
        vf.y_2 unit = vf.y_2.a;
        documentListFragmentTrashWaitingCoroutine.invokeSuspend(unit);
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
        tg.w_2 itemsFlow = documentListFragment.getItemsFlow();
        ListUpdateCollector listUpdateCollector = new ListUpdateCollector(documentListFragment, 1);
        this.state = 1;
        if (itemsFlow.b(listUpdateCollector, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        throw new androidx.fragment.app.a0_2();
    }
}
