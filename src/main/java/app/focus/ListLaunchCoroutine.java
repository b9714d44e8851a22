package app.focus;

import hg.p_2;

import java.util.List;

import qg.e0_2;
import qg.v_2;
import qg.w_2;

import vf.y_2;

public final class ListLaunchCoroutine extends bg.g_2 implements p_2 {

    public int state;

    public final List items;

    public final SearchFragment activity;

    public ListLaunchCoroutine(List items, SearchFragment activity, zf.e_2 continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final zf.e_2 create(Object object, zf.e_2 continuation) {
        return new ListLaunchCoroutine(items, activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListLaunchCoroutine) create((v_2) coroutineScope, (zf.e_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ag.a_2 coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;

        int state = this.state;

        switch (state) {
            case 0: {
                w_2.n0(result);

                wg.c_2 coroutineDispatcher = e0_2.b;

                ListProcessCoroutine listProcessCoroutine = new ListProcessCoroutine(items,activity,null);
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
        return y_2.a;
    }
}
