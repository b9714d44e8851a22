/*
 * Holds the office screen's shared state. pendingFile starts null and carries the document to act
 * on. toolbarVisible starts true and carries the panel flag. The two string fields both start
 * empty and feed currentParams, which returns an insertion-ordered map of two pairs. emptyParams
 * returns a one-pair map of fixed strings.
 */
package app.office.actions;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;

import collections.MapUtils;

import state.MutableStateFactory;

import kotlin.Pair;

import com.bumptech.glide.c_2;

public final class OfficeViewModel extends ViewModel {

    public final MutableStateFlow<app.data.ParcelableRecord> pendingFile;
    public final MutableStateFlow toolbarVisible;
    public String firstValue;
    public String secondValue;
    public final String tag;

    public OfficeViewModel() {
        pendingFile = MutableStateFactory.create(null);
        toolbarVisible = MutableStateFactory.create(true);
        firstValue = "";
        secondValue = "";
        tag = c_2.I("");
    }

    public final LinkedHashMap emptyParams() {
        return MapUtils.linkedMapOf(new Pair[]{new Pair(c_2.I(""), c_2.I(""))});
    }

    public final LinkedHashMap currentParams() {
        return MapUtils.linkedMapOf(new Pair[]{new Pair(c_2.I(""), firstValue), new Pair(c_2.I(""), secondValue)});
    }
}
