package app.filepick

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads2.MediaDataLoader
import com.bumptech.glide.c_2
import com.zalvifen.focus.ui.filetab.FileTabPageAct
import com.zalvifen.focus.ui.func.trash.TrashPageAct

/** Opens the trash screen, saying whether it was opened from the home screen. */
fun TrashPageAct.Companion.startTrash(activity: Activity, fromHome: Boolean) {
    c_2.y0(c_2.d(c_2.D(TrashPageAct::class.java), TrashPageAct.extraFromHomeKey to fromHome), activity, false)
}

/** Opens the file list of a category tab: the start that MediaDataLoader's companion holds. */
fun FileTabPageAct.Companion.startFileTab(index: Int, fromHome: Boolean, activity: FragmentActivity) =
    MediaDataLoader.startFileTab(index, fromHome, activity)
