package loading;

import bg.g_2;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import app.flow2.AdEventListener;

import hg.p_2;

import app.loader2.PageLoader;

import qg.v_2;
import qg.w_2;

import vf.y_2;

import app.coroutine.context.e_2;

public final class ShowDialogCoroutine extends g_2 implements p_2 {
    public final LoadingPageAct activity;

    public ShowDialogCoroutine(LoadingPageAct loadingPageAct, e_2 continuation) {
        super(2, continuation);
        this.activity = loadingPageAct;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ShowDialogCoroutine(this.activity, continuation);
    }

    @Override // hg.p_2
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogCoroutine showDialogCoroutine = (ShowDialogCoroutine) create((v_2) obj, (e_2) obj2);
        y_2 unit = y_2.a;
        showDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w_2.n0(obj);
        PageLoader pageLoader = PageLoader.instance;
        int i = LoadingPageAct.zero;
        LoadingPageAct loadingPageAct = this.activity;
        PageLoader.load(pageLoader, loadingPageAct, loadingPageAct.getViewModel().pageKey, new AdEventListener(loadingPageAct, 6), 0, null, null, 56);
        return y_2.a;
    }
}
