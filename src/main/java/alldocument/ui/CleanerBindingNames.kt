/*
 * Gives the cleaner page's binding fields the names its list collector reads. Each property only
 * returns an existing field, so both names refer to the same view or binding.
 */
package alldocument.ui

import android.view.View
import app.ui.binding.CardPairBinding
import app.ui.binding.CleanerFragmentBinding
import app.ui.binding.EditFormBinding
import app.ui.binding.ProgressListBinding
import app.ui.binding.ToolbarRowBinding

/** The cleaner page's views under the names its list collector uses. */
val CleanerFragmentBinding.listContainer: ProgressListBinding get() = listLayout
val CleanerFragmentBinding.selectionBar: CardPairBinding get() = bottomBar
/**
 * The empty view is the toolbar row's whole root, so showing or hiding it affects the entire row.
 */
val ToolbarRowBinding.emptyView: View get() = root
val CardPairBinding.actions: View get() = root
val EditFormBinding.modeIcon get() = ivMenu
val EditFormBinding.primaryAction get() = ivPrimary
val EditFormBinding.secondaryAction get() = ivSecondary
val EditFormBinding.extraAction get() = ivBack
