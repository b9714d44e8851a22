package loading;

import ag.a_2;

import bg.g_2;

import com.bumptech.glide.c_2;

import hg.p_2;

import qg.v_2;
import qg.w_2;

import tg.t_2;

import vf.y_2;

import app.coroutine.context.e_2;

public final class SignalCoroutine extends g_2 implements p_2 {
    public int label;
    public final LoadingViewModel owner;

    public SignalCoroutine(LoadingViewModel loadingViewModel, e_2 continuation) {
        super(2, continuation);
        this.owner = loadingViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SignalCoroutine(this.owner, continuation);
    }

    @Override // hg.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((SignalCoroutine) create((v_2) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                w_2.n0(obj);
            } else {
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            w_2.n0(obj);
            t_2 readerPageList = this.owner.readyState;
            Boolean bool = Boolean.TRUE;
            this.label = 1;
            if (readerPageList.a(bool, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return y_2.a;
    }
}
