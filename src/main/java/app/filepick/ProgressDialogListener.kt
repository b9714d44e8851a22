/*
 * Tooltip callbacks that keep the shared view model's isTooltipShowing flag in step with the
 * tooltip; on show they can also display an interstitial and store a persisted shown flag.
 */
package app.filepick

import com.bumptech.glide.c_2

import f8.TooltipListener

import ads.AdDisplayer

import app.filemeta.PreferenceProperty as PreferenceDelegate

class ProgressDialogListener(private val fragment: ReviewFragment,private val needShowInter:Boolean):TooltipListener {
    override fun showMessage() {
        if(needShowInter){
            AdDisplayer.show(c_2.I(""))
        }
        var shown by PreferenceDelegate(c_2.I(""), false)
        shown = true
        fragment.getSharedViewModel().isTooltipShowing = true
    }

    override fun onDismiss() {
        fragment.getSharedViewModel().isTooltipShowing = false
    }
}
