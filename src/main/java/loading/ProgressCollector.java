/*
 * Flow collector used by two coroutines, with mode choosing how each value is handled. Mode 0
 * expects a Boolean; when it is true, it launches ShowDialogCoroutine through launchWhenStarted on
 * the object that e_2.k returns for the activity. Any other mode expects a Number and sets its int
 * value as the progress of the activity's progress bar.
 */
package loading;

import app.ui.binding.ProgressLottieBinding;

import com.zalvifen.focus.ui.loading.LoadingPageAct;

import tg.c_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class ProgressCollector implements c_2 {
    public final int mode;
    public final LoadingPageAct activity;

    public ProgressCollector(LoadingPageAct loadingPageAct, int i) {
        this.mode = i;
        this.activity = loadingPageAct;
    }

    @Override // tg.c_2
    public final Object a(Object obj, Continuation continuation) {
        Object unit = y_2.a;
        LoadingPageAct loadingPageAct = this.activity;
        switch (this.mode) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    int i = LoadingPageAct.zero;
                    // getClass serves only as a null check on the activity before it is used.
                    loadingPageAct.getClass();
                    com.bumptech.glide.e_2.k(loadingPageAct).launchWhenStarted(new ShowDialogCoroutine(loadingPageAct, null));
                }
                return unit;
            default:
                // A non-Number value throws ClassCastException. A fractional value is truncated,
                // for example 42.7 becomes progress 42.
                int intValue = ((Number) obj).intValue();
                int i2 = LoadingPageAct.zero;
                ((ProgressLottieBinding) loadingPageAct.getBinding()).progressBar.setProgress(intValue);
                return unit;
        }
    }
}
