/*
 * Checks that only user moves of the inner seek bar reach the page listener. After setProgress(2),
 * which reports nothing, a change to 3 marked fromUser gives the list [3]. It also checks that the
 * seek bar is laid out from the bar's own top.
 */
package com.zalvifen.focus.ui.view.scroll

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seekbar.SeekbarProgressListener

@RunWith(RobolectricTestRunner::class)
class CustomScrollbarTest {

    @Test
    fun userMoveReachesThePageListenerAndProgramMovesDoNot() {
        val bar = CustomScrollbar(RuntimeEnvironment.getApplication(), null)
        val pages = ArrayList<Int>()
        bar.setSeekbarProgressListener(SeekbarProgressListener { pages.add(it) })
        bar.setSeekbarMax(4)
        assertEquals(4, bar.seekbarMax)

        bar.setProgress(2)
        // The shadow returns the change listener the bar registered; calling it with fromUser true
        // acts as a drag.
        val watcher = shadowOf(bar.seekBar).onSeekBarChangeListener
        watcher.onProgressChanged(bar.seekBar, 3, true)

        assertEquals(listOf(3), pages)
    }

    @Test
    fun seekBarSpansTheBarWhereverTheBarSitsInItsParent() {
        val bar = CustomScrollbar(RuntimeEnvironment.getApplication(), null)
        // The bar sits at 100..400 in its parent, and the seek bar's bounds are relative to the
        // bar, so they run 0..300.
        bar.layout(0, 100, 40, 400)
        assertEquals(0, bar.seekBar.top)
        assertEquals(300, bar.seekBar.bottom)
    }
}
