/*
 * Coroutine that passes the given ParcelableRecord to FileUtils.prepare and completes with Unit
 * once that call is done, whether or not it suspended. create hands the record to each new
 * instance. The label field records whether prepare has already been entered.
 */
package loading;

import ag.a_2;

import bg.g_2;

import com.bumptech.glide.c_2;

import app.data.ParcelableRecord;

import files.FileUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import qg.w_2;

import vf.y_2;

import kotlin.coroutines.Continuation;

public final class WarmupCoroutine extends g_2 implements Function2<Object, Object, Object> {
    public int label;
    public final ParcelableRecord settings;

    public WarmupCoroutine(ParcelableRecord parcelableRecord, Continuation continuation) {
        super(2, continuation);
        this.settings = parcelableRecord;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WarmupCoroutine(this.settings, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WarmupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                w_2.n0(obj);
            } else {
                // Any label other than 0 or 1 means an invalid resume and is rejected.
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            w_2.n0(obj);
            // The label is set before prepare, so a resume after a suspension lands at label 1.
            // Whatever prepare produces is ignored, and the result is Unit.
            this.label = 1;
            if (FileUtils.prepare(this.settings, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return y_2.a;
    }
}
