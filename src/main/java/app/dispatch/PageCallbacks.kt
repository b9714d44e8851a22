/*
 * Implements one ViewPager2 page-change callback whose reaction is chosen by kind, with target
 * cast to the matching type on every event. The no-argument constructor builds a fan-out
 * dispatcher that forwards each event to every callback in its list. Kind 0 disables a
 * PageLifecycleController on scroll-state changes and selections, while kind 2 and the main-screen
 * kind react only to onPageSelected. A target that does not match its kind fails with
 * ClassCastException when the first event handled for that kind arrives.
 */
package app.dispatch

import android.view.View
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback
import app.debug.TabSelectCoroutine
import app.debug.BaseTabPagerFragment as TrashPageFragment
import app.loader2.PageLoader
import app.main.MainPageCallback
import app.main.ShowNativeAdCoroutine
import app.ui.binding.TabBinding
import util.FileUtils
import com.zalvifen.focus.R
import com.zalvifen.focus.ui.main.MainPageAct
import java.util.ArrayList
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects how events are handled: 0 lifecycle controller, 1 forwarding list, 2 trash page, else main screen
class PageCallbacks : PageChangeCallback {

    @JvmField
    val target: Any
    @JvmField
    val kind: Int

    constructor() {
        // Starts empty with room for three callbacks; dispatch iterates this live list.
        this.kind = 1
        this.target = ArrayList<PageChangeCallback>(3)
    }

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            // The new state value is ignored; any change disables the controller.
            0 -> (target as PageLifecycleController).setEnabled(false)

            1 -> try {
                for (cb in (target as List<PageChangeCallback>)) {
                    cb.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    /**
     * Only the forwarding kind acts on scroll offsets; the others do nothing.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> {
                // no-op
            }
            1 -> try {
                for (cb in (target as List<PageChangeCallback>)) {
                    cb.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> (target as PageLifecycleController).setEnabled(false)

            1 -> try {
                for (cb in (target as List<PageChangeCallback>)) {
                    cb.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    e
                )
            }

            2 -> {
                val frag = target as TrashPageFragment
                val adapter = frag.pagerAdapter ?: return
                val binding = frag.getBinding() as TabBinding
                // Looks up the tab from the pager's current item rather than from the position
                // argument.
                val selectedFrag = adapter.getFragmentAt(binding.viewPager.currentItem)
                var hasItems = false
                if (selectedFrag != null) {
                    val docAdapter = selectedFrag.adapter
                    // True only when every item is selected and there is at least one: 3 of 3
                    // gives true, while 2 of 3 or 0 of 0 gives false.
                    hasItems = docAdapter.selectedCount() == docAdapter.items.size && docAdapter.selectedCount() != 0
                }
                val scope = com.bumptech.glide.e_2.k(frag)
                scope.launch(block = TabSelectCoroutine(frag, hasItems, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                val host = target as MainPageAct
                // Back on page 0, a fab flagged by isCameraPermissionAsked is hidden and the flag
                // cleared.
                if (position == 0) {
                    if (host.isCameraPermissionAsked) {
                        val fab = MainPageAct.getBinding(host).fabContainer.fabButton
                        FileUtils.hide(fab)
                        host.isCameraPermissionAsked = false
                    }
                } else {
                    // permissionPrompted makes this block run once per host, on the first
                    // selection of a page other than 0.
                    if (!host.permissionPrompted) {
                        host.permissionPrompted = true
                        host.isCameraPermissionAsked = MainPageAct.getBinding(host).fabContainer.fabButton.visibility == View.VISIBLE
                        MainPageAct.getBinding(host).fabContainer.fabButton.setBackgroundResource(R.drawable.bg_permission_banner)
                        MainPageAct.getBinding(host).fabContainer.fabAnimation.setAnimation(R.raw.banner)
                        // Setting isFirstLaunch lets the check below show the fab.
                        host.isFirstLaunch = true
                        val loader = PageLoader.instance
                        val tag = com.bumptech.glide.c_2.I("")
                        val cb = MainPageCallback(host, 1)
                        loader.fetch(host, tag, cb, null)
                    }
                    // isNotificationShown limits this to one launch; launchWhenStarted holds the
                    // coroutine until the host is started.
                    if (host.isDocumentScanRunning && !host.isNotificationShown) {
                        host.isNotificationShown = true
                        val scope = com.bumptech.glide.e_2.k(host)
                        scope.launchWhenStarted(ShowNativeAdCoroutine(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    // Example: the first move to page 1 with the fab hidden sets the flag false at
                    // the visibility capture above, then this shows the fab and sets the flag
                    // true, so returning to page 0 hides it again.
                    if ((host.isFirstLaunch || host.isStoragePermissionAsked) && !host.isCameraPermissionAsked) {
                        val fab = MainPageAct.getBinding(host).fabContainer.fabButton
                        fab.visibility = View.VISIBLE
                        host.isCameraPermissionAsked = true
                    }
                }
            }
        }
    }
}
