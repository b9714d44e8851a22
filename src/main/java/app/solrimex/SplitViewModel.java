/*
 * Holds the shared state of a split screen. This is a progress state flow starting at 0, an events
 * shared flow, the latest results, and an animator running from 0 to 100 over the configured
 * duration. The coroutines in this package collect from and emit to these flows, and
 * SplitJobCoroutine finishes the animator when a run completes. onCleared detaches the animator's
 * listeners before cancelling it.
 */
package app.solrimex;

import android.animation.ValueAnimator;

import androidx.lifecycle.ViewModel;

import config2.Config;

import app.data.ParcelableRecord;

import java.util.List;

import app.splash.flow.AnimatorEndListener;
import app.splash.flow.PopAnimatorListener;


import kotlinx.coroutines.flow.StateFlowKt;

public final class SplitViewModel extends ViewModel {
  public final ValueAnimator animator;

  // Page list.
  public List items;

  // Flow for progress and events.
  public final kotlinx.coroutines.flow.MutableStateFlow progress;
  public final kotlinx.coroutines.flow.MutableSharedFlow events;

  // Split results.
  public ParcelableRecord savedResult;
  public ParcelableRecord pendingResult;
  public String lastMessage;

  public final String placeholder;

  public SplitViewModel() {
    long duration = Config.settings.animation.timing.duration;

    placeholder = com.bumptech.glide.c_2.I("");

    // Progress flow:
    progress = StateFlowKt.MutableStateFlow(0);

    // Events flow:
    events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    // Animator:
    ValueAnimator animator = ValueAnimator.ofInt(0, 100);
    animator.setDuration(duration);
    animator.addUpdateListener(new PopAnimatorListener(this, 2));
    animator.addListener(new AnimatorEndListener(this, 2));
    this.animator = animator;
  }

  @Override
  public final void onCleared() {
    // Stop the animator when the view model is cleared.
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
    // Listeners are removed first, because cancel would otherwise call them with cancel and end
    // notifications after the view model is gone.
    animator.cancel();
  }
}
