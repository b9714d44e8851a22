/*
 * Moves the open office document to the given page by calling both showPage and showSlide with the
 * same number; with no Application loaded, both safe calls do nothing.
 */
package app.office.actions

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct

class PageChangeHandler(
    private val activity: OfficeViewePageAct
) : Function1<Int, Unit> {

    override fun invoke(page: Int) {
        activity.officeApplication?.showPage(page)
        activity.officeApplication?.showSlide(page)
    }
}
