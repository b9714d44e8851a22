package app.split

import com.bumptech.glide.c_2

/** The split picker's intent keys: [KEY_PAGES] carries the checked page indexes to SplitPageAct. */
object SplitSelectViewModel {
    val KEY_PAGES: String get() = c_2.I("")
}
