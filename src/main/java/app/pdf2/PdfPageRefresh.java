/*
 * Coroutine step that makes the thumbnail adapter rebind every row. It notifies a changed range
 * starting at 0 that spans the adapter's itemCount field, with a null payload. The body has no
 * suspension point and runs straight through, and invoke discards the result of invokeSuspend and
 * returns Unit.
 */
package app.pdf2;

import suspending.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class PdfPageRefresh extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PdfThumbnailAdapter viewer;

    public PdfPageRefresh(PdfThumbnailAdapter pdfThumbnailAdapter, Continuation continuation) {
        super(2, continuation);
        this.viewer = pdfThumbnailAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfPageRefresh(this.viewer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfPageRefresh pdfPageRefresh = (PdfPageRefresh) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pdfPageRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PdfThumbnailAdapter pdfThumbnailAdapter = this.viewer;
        int i = pdfThumbnailAdapter.itemCount;
        // A null payload makes RecyclerView do a full bind of each row in the range; for example,
        // itemCount 12 rebinds positions 0 to 11.
        pdfThumbnailAdapter.notifyItemRangeChanged(0, i, null);
        return Unit.INSTANCE;
    }
}
