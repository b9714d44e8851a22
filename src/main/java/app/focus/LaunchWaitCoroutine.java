package app.focus;

import com.zalvifen.focus.core.AllDocumentFocus;

import app.core.AppContext;
import app.lambda.LambdaAdapter;

import androidx.fragment.app.a0_2;

import hg.p_2;

import qg.v_2;
import qg.w_2;

import tg.t_2;

import vf.y_2;

public final class LaunchWaitCoroutine extends bg.g_2 implements p_2 {

    public int state;

    public final SearchFragment activity;

    public LaunchWaitCoroutine(SearchFragment activity, zf.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final zf.e_2 create(Object object, zf.e_2 continuation) {
        return new LaunchWaitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchWaitCoroutine) create((v_2) coroutineScope, (zf.e_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ag.a_2 coroutineSingletons = ag.a_2.COROUTINE_SUSPENDED;
        int state = this.state;
        switch (state) {
            case 0: {
                w_2.n0(result);

                AllDocumentFocus.companion.getClass();
                tg.p_2 pageSource = AppContext.get().pageSource(0);

                LambdaAdapter lambdaAdapter = new LambdaAdapter(activity,4);
                this.state = 1;
                t_2 readerPageList = (t_2) pageSource;
                readerPageList.getClass();
                if (t_2.i(readerPageList,lambdaAdapter,this) == coroutineSingletons) {
                    return coroutineSingletons;
                } else {
                    break;
                }
            }
            case 1: {
                w_2.n0(result);

                break;
            }
            default: {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        }
        // collecting is not expected to finish normally
        throw new a0_2();
    }
}
