/*
 * Reacts to the end of an animation by launching a coroutine on the target view model's scope. The
 * kind fixed at construction decides which view model type the target is cast to and which
 * coroutine body runs. Kind 0 first logs a splash event carrying the PopViewModel's footer and
 * body. It then starts FlagUpdateCoroutine, whose emitted true flows on to the interstitial step.
 * Start, cancel and repeat callbacks are ignored. Android's Animator calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animation also triggers this work.
 */
package app.splash.flow;

import android.animation.Animator;

import androidx.lifecycle.ViewModel;

import app.merge.FlagEmitter;
import app.merge.MergeViewModel;
import app.solrimex.EmitTrueCoroutine;
import app.solrimex.SplitViewModel;
import loading.LoadingViewModel;
import loading.SignalCoroutine;
import m4.AdConfig2;
import coroutines.CoroutineUtils;
import ads.AdDisplayer;
import kotlin.Pair;
import collections.MapUtils;
import com.bumptech.glide.c_2;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final int kind;
    public final ViewModel target;

    public AnimatorEndListener(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final void onAnimationStart(Animator anim) {
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
    }

    @Override
    public final void onAnimationRepeat(Animator anim) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The target must match the kind: 0 needs a PopViewModel, 1 a MergeViewModel, 2 a
        // SplitViewModel, and any other value a LoadingViewModel. A mismatch throws
        // ClassCastException.
        int kind = this.kind;
        ViewModel target = this.target;
        switch (kind) {
            case 0 -> {
                AdDisplayer.logEvent(c_2.I(""), AdConfig2.SPLASH, MapUtils.mapOf(new Pair[]{new Pair(c_2.I(""), ((PopViewModel) target).footer), new Pair(c_2.I(""), ((PopViewModel) target).body)}), 8);
                CoroutineUtils.launch(c_2.W(((PopViewModel) target)), null, new FlagUpdateCoroutine((PopViewModel) target, null), 3);
            }
            case 1 -> CoroutineUtils.launch(c_2.W(((MergeViewModel) target)), null, new FlagEmitter((MergeViewModel) target, null), 3);
            case 2 -> CoroutineUtils.launch(c_2.W(((SplitViewModel) target)), null, new EmitTrueCoroutine((SplitViewModel) target, null), 3);
            default -> CoroutineUtils.launch(c_2.W(((LoadingViewModel) target)), null, new SignalCoroutine((LoadingViewModel) target, null), 3);
        }
    }
}
