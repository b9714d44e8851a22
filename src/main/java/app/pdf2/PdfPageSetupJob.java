/*
 * Coroutine step that prepares one thumbnail row. It calls bindPage, which marks the row selected
 * when pageIndex equals position and restarts its render, and then attaches a PdfPageClickListener
 * for that page to the row layout. There is no suspension point, and invoke returns Unit whatever
 * invokeSuspend returns.
 */
package app.pdf2;

import android.graphics.Point;

import app.pdf.NavButtonStateListener;

import suspending.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PdfPageSetupJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PdfPageViewHolder holder;
    public final Point size;
    public final int pageIndex;
    public final int position;
    public final NavButtonStateListener listener;

    public PdfPageSetupJob(PdfPageViewHolder pdfPageViewHolder, Point point, int i, int i10, NavButtonStateListener navButtonStateListener, Continuation continuation) {
        super(2, continuation);
        this.holder = pdfPageViewHolder;
        this.size = point;
        this.pageIndex = i;
        this.position = i10;
        this.listener = navButtonStateListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfPageSetupJob(this.holder, this.size, this.pageIndex, this.position, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfPageSetupJob pdfPageSetupJob = (PdfPageSetupJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pdfPageSetupJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        int i = PdfPageViewHolder.DEFAULT_STATE;
        // bindPage cancels any earlier render job of this holder before launching a new one.
        this.holder.bindPage(this.size, this.pageIndex, this.position);
        // A new listener is attached on every bind, so a recycled row navigates to its current
        // page rather than to a page it showed earlier.
        this.holder.binding.getLayout().setOnClickListener(new PdfPageClickListener(this.listener, this.pageIndex));
        return Unit.INSTANCE;
    }
}
