/*
 * Background body that draws one page into the holder's preallocated bitmap by calling the
 * holder's PdfAnnotator with the page index, width and height. It catches every Throwable and
 * turns it into a Boolean result instead of a thrown exception. The awaiting PdfPageRenderJob
 * therefore always gets a value back and can hide its progress bar either way.
 */
package app.pdf2;

import android.graphics.Bitmap;
import android.graphics.Point;

import suspending.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

import kotlin.coroutines.Continuation;

public final class PdfPageRenderTask extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PdfPageViewHolder holder;
    public final int pageIndex;
    public final Point size;

    public PdfPageRenderTask(int i, Point point, PdfPageViewHolder pdfPageViewHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = pdfPageViewHolder;
        this.pageIndex = i;
        this.size = point;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.pageIndex;
        return new PdfPageRenderTask(i, this.size, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfPageRenderTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PdfPageViewHolder pdfPageViewHolder = this.holder;
        // This bitmap is allocated by PdfPageRenderJob before it starts this task, at the same
        // width and height that are passed below.
        Bitmap bitmap = pdfPageViewHolder.pageBitmap;
        int i = this.pageIndex;
        Point point = this.size;
        int i10 = point.x;
        int i11 = point.y;
        // Result is true when rendering failed
        try {
            // Width and height come from size, so they match the bitmap allocated for this render.
            pdfPageViewHolder.pageInfo.renderPage(bitmap, i, i10, i11);
            return Boolean.FALSE;
        } catch (Throwable unused) {
            return Boolean.TRUE;
        }
    }
}
