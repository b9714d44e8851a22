package app.office.actions;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import flow.PageSource;

import collections.MapUtils;

import state.MutableStateFactory;

import core.Pair;

import com.bumptech.glide.c_2;

public final class OfficeViewModel extends ViewModel {

    public final PageSource pendingFile;
    public final PageSource toolbarVisible;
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
