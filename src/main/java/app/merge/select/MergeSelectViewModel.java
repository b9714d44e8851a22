/*
 * Holds the records picked on the merge selection screen, kept by the ViewModel across
 * configuration changes, and forwards named navigation events to AdDisplayer.show.
 */
package app.merge.select;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import m4.AdConfig2;

import ads.AdDisplayer;

import java.util.ArrayList;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class MergeSelectViewModel extends ViewModel {

    public final ArrayList selectedItems = new ArrayList();

    public final void trackEvent(String name) {
        navigateTo(this, name);
    }

    /**
     * The config, the parameter map and the final number are each chosen by a TextUtils.isEmpty
     * check before the call.
     */
    public static void navigateTo(MergeSelectViewModel viewModel, String destination) {
        viewModel.getClass();
        AdDisplayer.show(
                destination,
                TextUtils.isEmpty("") ? null : AdConfig2.DEFAULT,
                TextUtils.isEmpty("") ? null : MapsKt.linkedMapOf(new Pair[]{new Pair(com.bumptech.glide.c_2.I("t+iztg=="), "")}),
                TextUtils.isEmpty("") ? 14 : 8
        );
    }
}
