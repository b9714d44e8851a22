/*
 * Coroutine that may save a copy of the document and then refreshes every thumbnail on the main
 * thread. On the first run, if the adapter has a renderer, it reads the author of the adapter's
 * item and calls saveDocumentCopy with it, possibly suspending. It then switches to MainDispatcher
 * with withContext and runs PdfPageRefresh. label 1 means it is resuming after the save and 2
 * means after the refresh.
 */
package app.pdf2;

import suspending.ContinuationImpl;

import app.data.ParcelableRecord;
import app.pdf3.PdfAnnotator;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import text.StringUtils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import dispatch.MainDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

public final class PdfPreloadJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    public int label;
    public final PdfThumbnailAdapter viewer;

    public PdfPreloadJob(PdfThumbnailAdapter pdfThumbnailAdapter, Continuation continuation) {
        super(2, continuation);
        this.viewer = pdfThumbnailAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfPreloadJob(this.viewer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfPreloadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit2 = Unit.INSTANCE;
        PdfThumbnailAdapter pdfThumbnailAdapter = this.viewer;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(c_2.I(""));
                }
                // Label 2: the refresh has already run, so only its failure is checked before
                // finishing.
                CoroutineUtils.throwOnFailure(obj);
                return unit2;
            }
            // Label 1: the save has completed, and control falls through to the refresh.
            CoroutineUtils.throwOnFailure(obj);
        } else {
            CoroutineUtils.throwOnFailure(obj);
            PdfAnnotator pdfAnnotator = pdfThumbnailAdapter.renderer;
            // With no renderer the save is skipped, but the refresh below still runs.
            if (pdfAnnotator != null) {
                ParcelableRecord parcelableRecord = pdfThumbnailAdapter.item;
                String str = parcelableRecord != null ? parcelableRecord.getAuthor() : null;
                // Set before the condition because saveDocumentCopy, called inside it, may
                // suspend.
                this.label = 1;
                // Only save when a non-blank value is present and a document is open
                if (str == null || StringUtils.isBlank(str) || pdfAnnotator.document == null || (result = pdfAnnotator.saveDocumentCopy(str, this)) != coroutineSingletons) {
                    result = unit2;
                }
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        CoroutineContext coroutineContext = MainDispatcher.INSTANCE;
        PdfPageRefresh pdfPageRefresh = new PdfPageRefresh(pdfThumbnailAdapter, null);
        // Set before withContext so a resume after the refresh takes the label 2 branch.
        this.label = 2;
        if (CoroutineUtils.withContext(this, coroutineContext, pdfPageRefresh) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit2;
    }
}
