package util

import android.view.View
import android.view.animation.Animation

/** The reader's name for the enter/exit animation helpers of util.FileUtils. */
object AnimationHelper {
    fun show(view: View, animation: Animation?) = FileUtils.startEnterAnimation(view, animation)

    fun hide(view: View, animation: Animation?) = FileUtils.startExitAnimation(view, animation)
}
