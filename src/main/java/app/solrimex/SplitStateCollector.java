/*
 * Receives values from the view model's flows and applies them to the activity, with kind choosing
 * how each value is read. Method a handles one emission and returns Unit without suspending, so
 * the collecting coroutine moves on at once.
 */
package app.solrimex;

import app.ui.binding.ProgressLottieBinding;

import com.zalvifen.focus.ui.func.pdf.split.job.SplitPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tg.c_2;

/**
 * Collects flow emissions from {@link SplitViewModel} to update the UI.
 */
public final class SplitStateCollector implements c_2 {
  public final int kind;
  public final SplitPageAct activity;

  public SplitStateCollector(SplitPageAct activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object a(Object value, Continuation completion) {
    Unit unit = Unit.INSTANCE;
    SplitPageAct activity = this.activity;
    switch (kind) {
      case 0: {
        // A null value here fails on unboxing; false leaves the screen unchanged.
        if ((Boolean) value) {
          int requestCode = SplitPageAct.REQUEST_CODE;
          com.bumptech.glide.e_2.k(activity).launchWhenStarted(new ShowSaveDialogCoroutine(activity, null));
        }
        return unit;
      }
      // Any kind other than 0 lands here, so kind 1 and any unknown kind read the value as a
      // Number.
      default: {
        int progress = ((Number) value).intValue();
        int requestCode = SplitPageAct.REQUEST_CODE;
        ((ProgressLottieBinding) activity.getBinding()).progressBar.setProgress(progress);
        return unit;
      }
    }
  }

}
