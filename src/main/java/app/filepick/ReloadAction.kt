/*
 * A zero-argument callback: codes 1 and 2 ask the fragment's permission manager for permission,
 * and any other code dismisses the current tooltip, if there is one, then shows an interstitial
 * ad.
 */
package app.filepick

import m4.AdConfig2 as AdFormat

import ads.AdDisplayer

import com.bumptech.glide.c_2

class ReloadAction(private val fragment: ReviewFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        reload()
    }

    private fun reload() {
        when (action) {
            1 -> {
                fragment.permissionManager.request()
            }
            2 -> {
                fragment.permissionManager.request()
            }
            else -> {
                fragment.tooltip?.dismiss()
                AdDisplayer.show(c_2.I(""), AdFormat.INTERSTITIAL, mapOf(c_2.I("") to c_2.I("")))
            }
        }
    }
}
