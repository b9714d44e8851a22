package app.lambda

import app.debug.BaseTabPagerFragment
import app.filepick.ReviewFragment
import app.main.MainViewModel

/** Before an export the host touches its shared MainViewModel (as MainPageAct's case reads its viewModel). */
fun BaseTabPagerFragment.prepareExport(): MainViewModel = viewModel

/** Before an export the host touches its shared MainViewModel (as MainPageAct's case reads its viewModel). */
fun ReviewFragment.prepareExport(): MainViewModel = sharedViewModel
