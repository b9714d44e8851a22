package app.debug;

import java.util.List;

import app.actions.ActionHandler;
import app.dispatch.ActionDispatcher;

public final class TrashItemsSuspend extends bg.g_2 implements hg.p_2 {
    public final List list;
    public final DocumentListFragment owner;

    public TrashItemsSuspend(List list, DocumentListFragment documentListFragment, zf.e_2 continuation) {
        super(2, continuation);
        this.list = list;
        this.owner = documentListFragment;
    }

    @Override
    public final zf.e_2 create(Object obj, zf.e_2 continuation) {
        return new TrashItemsSuspend(this.list, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrashItemsSuspend i = (TrashItemsSuspend) create((qg.v_2) obj, (zf.e_2) obj2);
        vf.y_2 unit = vf.y_2.a;
        i.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2 coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        qg.w_2.n0(obj);
        ActionDispatcher actionDispatcher = ActionDispatcher.INSTANCE;
        ActionHandler handler = new ActionHandler(4, this.owner, this.list);
        actionDispatcher.getClass();
        ActionDispatcher.dispatch(handler, this.list);
        return vf.y_2.a;
    }
}
