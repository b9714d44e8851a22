/*
 * Loads a banner into the trash page's banner layout through PageLoader.load. It passes a
 * one-entry map that pairs a constant key with the view model's label. Nothing here suspends, so a
 * single invokeSuspend call does all the work.
 */
package app.trash.ui;

import android.widget.LinearLayout;

import app.files.dialog.DialogOptions;
import app.loader2.PageLoader;

import collections.MapUtils;

import com.zalvifen.focus.ui.func.trash.TrashPageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

import coroutineimpl.ContinuationImpl;

import coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function2;

public final class BannerLoadJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final TrashPageAct activity;

    public BannerLoadJob(TrashPageAct trashPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = trashPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same activity; only the continuation changes.
        return new BannerLoadJob(activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BannerLoadJob job = (BannerLoadJob) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored and Unit is returned, which holds because
        // the body never suspends.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.checkResult(result);
        PageLoader pageLoaderInstance = PageLoader.instance;
        TrashPageAct trashPageAct = this.activity;
        // The binding is read from the activity at run time, so the activity must already have its
        // view bound.
        LinearLayout llBanner = TrashPageAct.bindingOf(trashPageAct).bannerLayout;
        // The 0, null and 24 arguments are handed to PageLoader.load unchanged. The map is a
        // LinkedHashMap holding exactly one pair.
        PageLoader.load(pageLoaderInstance, llBanner, c_2.I(""), new DialogOptions(), 0, null, MapUtils.toLinkedHashMap(new Pair[]{new Pair(c_2.I(""), trashPageAct.getViewModel().label)}), 24);
        return Unit.INSTANCE;
    }
}
