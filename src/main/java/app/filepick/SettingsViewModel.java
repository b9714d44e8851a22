package app.filepick;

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
        this.items = CoroutineUtils.arrayListOf(new ListItem[]{new ListItem(0, 2131231518, 2131231519, 2131886113, 4), new ListItem(1, 2131231523, 2131231218, 2131886917, 2), new ListItem(4, 2131231525, 2131231219, 2131886940, 2), new ListItem(5, 2131231526, 0, 2131887196, 1), new ListItem(2, 2131231527, 0, 2131887204, 1), new ListItem(3, 2131231521, 0, 2131886669, 1), new ListItem(6, 2131231522, 0, 2131886733, 1)});
        this.lazyState = LazyKt.lazy(LazyProvider.Companion.getTYPE_6());
    }

    public final void trackEvent(String str) {
        AdConfig2 deviceIdentifier = AdConfig2.DEFAULT;
        Pair[] pairs = new Pair[1];
        String key = c_2.I("");
        pairs[0] = new Pair(key, this.title);
        AdDisplayer.show(str, deviceIdentifier, MapUtils.mapOf(pairs), 8);
    }
}
