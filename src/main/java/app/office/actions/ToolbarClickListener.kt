/*
 * Handles toolbar and viewer taps on the office screen. The mode fixed at construction chooses one
 * action: go back, flip orientation, open the search bar, open the page-jump dialog or run a
 * search, and any other mode toggles toolbar visibility. Every action reads the activity's
 * binding, its officeApplication or its view model.
 */
package app.office.actions

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import app.files.dialog.PageLoadRequest
import app.files.style.PageDialogStyle
import app.lambda.MultiCaseLambda
import util.FileUtils
import app.office.actions.FitZoomOrKeyboardRunnable as BarRunnable

class ToolbarClickListener(
    private val activity: OfficeViewePageAct,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // Flips the global landscape flag. It then requests orientation 1 (portrait) when
                // isLandscapeMode() reports true and 0 (landscape) otherwise, using the
                // ActivityInfo constants.
                OfficeGlobalConfigManager.getInstance().isLandscape.set(!activity.isLandscapeMode())
                activity.setRequestedOrientation(
                    (if (activity.isLandscapeMode()) 1 else 0).toInt()
                )
            }
            2 -> {
                activity.getBinding().toolbar.searchBar.setVisibility(View.VISIBLE)
                activity.getBinding().toolbar.titleLayout.setVisibility(View.GONE)
                activity.getBinding().toolbar.actionsLayout.setVisibility(View.GONE)
                // Posted to the root layout, so it runs after this click handler returns and after
                // the visibility changes above.
                activity.getBinding().rootLayout.post(BarRunnable(activity, 1))
            }
            3 -> {
                // No dialog opens without a pending file. The current page falls back to 0 when
                // the record has no source, the page count falls back to 0 when no document is
                // loaded, and the chosen page goes to PageChangeHandler.
                if (activity.viewModel.pendingFile.value != null) {
                    PageLoadRequest(
                        PageDialogStyle.OFFICE,
                        activity.viewModel.pendingFile.value!!,
                        activity.viewModel.pendingFile.value!!.source?.page ?: 0,
                        activity.officeApplication?.pagesCount ?: 0,
                        PageChangeHandler(activity),
                        { MultiCaseLambda(activity, 11).invoke(it) },
                        refreshLayout = false
                    ).display(activity.supportFragmentManager)
                }
            }
            4 -> {
                val query: String = activity.getBinding().toolbar.searchInput.text.toString()
                val found: Boolean = activity.officeApplication?.find(query) ?: false
                // A missing Application counts as not found.
                activity.getBinding().findNavigator.navigateMode = found
                val editText: android.widget.EditText = activity.getBinding().toolbar.searchInput
                // If the service is absent or is not an InputMethodManager, the keyboard is left
                // open.
                editText.context
                    .getSystemService(com.bumptech.glide.c_2.I(""))
                    ?.let { it as? InputMethodManager }
                    ?.hideSoftInputFromWindow(editText.windowToken, 0)
                // Exactly one of the empty-result view and the find navigator becomes visible.
                activity.getBinding().emptyResultView.setVisibility(
                    FileUtils.visibleIf(!found).toInt()
                )
                activity.getBinding().findNavigator.setVisibility(
                    FileUtils.visibleIf(found).toInt()
                )
            }
            else -> {
                // Image taps use mode 5 and land here. The cast needs the value to be set, because
                // a null value fails.
                activity.viewModel.toolbarVisible.value = (
                    !(activity.viewModel.toolbarVisible.value as Boolean)
                )
            }
        }
    }
}
