package app.util

import android.view.View
import android.view.animation.Animation
import util.FileUtils

/** The reader's names for the view helpers of util.FileUtils. */
object ViewUtils {
    fun playAnimation(view: View, animation: Animation?) = FileUtils.startEnterAnimation(view, animation)

    fun showToast(resId: Int) = FileUtils.showToast(resId)
}
