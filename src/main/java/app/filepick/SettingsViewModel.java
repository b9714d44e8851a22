/*
 * Holds ReviewFragment's fixed list of category tiles, plus a helper that sends an event name to
 * AdDisplayer.show together with a one-entry map carrying this model's title.
 */
package app.filepick;

import com.zalvifen.focus.R;
import androidx.lifecycle.g1_2;

import java.util.ArrayList;

import com.bumptech.glide.c_2;

import m4.AdConfig2;
import ads.AdDisplayer;
import collections.MapUtils;
import coroutines.CoroutineUtils;
import alldocument.ui.LazyProvider;
import kotlin.Lazy;
import kotlin.Pair;
import lazyinit.LazyKt;
import model.ListItem;

public final class SettingsViewModel extends g1_2 {
    public final String title;
    public final ArrayList items;
    public final Lazy lazyState;

    public SettingsViewModel() {
        this.title = c_2.I("");
        // There are seven entries, and their order matters because SpacingItemDecoration spaces
        // items by position. Position 0 is the all-files tile, positions 1 and 2 are the PDF and
        // PPT tiles, and positions 3 to 6 are the remaining four.
        this.items = CoroutineUtils.arrayListOf(new ListItem[]{new ListItem(0, R.drawable.ic_category_all, R.drawable.bg_category_all, R.string.category_all_files, 4), new ListItem(1, R.drawable.ic_category_pdf, R.drawable.bg_category_pdf, R.string.category_pdf, 2), new ListItem(4, R.drawable.ic_category_ppt, R.drawable.bg_category_ppt, R.string.category_ppt, 2), new ListItem(5, R.drawable.ic_category_txt, 0, R.string.category_txt, 1), new ListItem(2, R.drawable.ic_category_word, 0, R.string.category_word, 1), new ListItem(3, R.drawable.ic_category_excel, 0, R.string.category_excel, 1), new ListItem(6, R.drawable.ic_file_image, 0, R.string.category_image, 1)});
        this.lazyState = LazyKt.lazy(LazyProvider.Companion.getTYPE_6());
    }

    public final void trackEvent(String str) {
        AdConfig2 deviceIdentifier = AdConfig2.DEFAULT;
        Pair[] pairs = new Pair[1];
        String key = c_2.I("");
        // The fixed key is always paired with title, so every event from this model carries the
        // same single extra parameter.
        pairs[0] = new Pair(key, this.title);
        AdDisplayer.show(str, deviceIdentifier, MapUtils.mapOf(pairs), 8);
    }
}
