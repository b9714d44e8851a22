/*
 * Pushes each animation frame's value into the target chosen by kind: 0 to 3 write the Int value
 * into a PopViewModel, MergeViewModel, SplitViewModel or LoadingViewModel state, and any other
 * kind sets a FadeHolder view's alpha. A wrong target type throws ClassCastException.
 */
package app.splash.flow

import android.animation.ValueAnimator
import app.merge.MergeViewModel
import app.solrimex.SplitViewModel
import fade.FadeHolder
import loading.LoadingViewModel

/**
 * Animator update listener shared by several screens; [kind] selects the target type.
 */
class PopAnimatorListener(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as PopViewModel).state.value = animation.animatedValue as Int
            1 -> (target as MergeViewModel).progressState.value = animation.animatedValue as Int
            2 -> (target as SplitViewModel).progress.value = animation.animatedValue as Int
            3 -> (target as LoadingViewModel).stateFlow.value = animation.animatedValue as Int
            else -> (target as FadeHolder).view.alpha = animation.animatedValue as Float
        }
    }
}
