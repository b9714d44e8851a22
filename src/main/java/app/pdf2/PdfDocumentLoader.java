/*
 * Coroutine that opens the PDF renderer for a PdfThumbnailAdapter and then hands it to the main
 * thread. It prefers the adapter's item and calls openCachedRenderer; when item is null it uses
 * documentUri with openDocumentRenderer; when both are null it opens nothing. The opened
 * PdfAnnotator is stored in the adapter's renderer field. state is 1 or 2 depending on which open
 * call suspended, and loadTarget keeps the adapter that must receive the result on resume. Once
 * renderer is non-null, a ThumbnailPostTask is posted to the main looper.
 */
package app.pdf2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.compat.backnav.ThumbnailPostTask;
import app.data.ParcelableRecord;
import app.pdf3.PdfAnnotator;

import suspending.ContinuationImpl;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

import kotlin.coroutines.Continuation;

public final class PdfDocumentLoader extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * Adapter that receives the renderer when a suspended open call resumes; it is set just before
     * each suspending call.
     */
    public PdfThumbnailAdapter loadTarget;
    public int state;
    public final PdfThumbnailAdapter viewer;

    public PdfDocumentLoader(PdfThumbnailAdapter pdfThumbnailAdapter, Continuation continuation) {
        super(2, continuation);
        this.viewer = pdfThumbnailAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfDocumentLoader(this.viewer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfDocumentLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        PdfThumbnailAdapter pdfThumbnailAdapter = this.viewer;
        if (i != 0) {
            // States 1 and 2 resume the same way, because both open calls deliver a PdfAnnotator.
            if (i != 1 && i != 2) {
                throw new IllegalStateException(c_2.I(""));
            }
            PdfThumbnailAdapter pdfThumbnailAdapter2 = this.loadTarget;
            CoroutineUtils.throwOnFailure(obj);
            // The resumed value is the opened renderer; a failed open has already been rethrown by
            // throwOnFailure on the previous line.
            pdfThumbnailAdapter2.renderer = (PdfAnnotator) obj;
        } else {
            CoroutineUtils.throwOnFailure(obj);
            ParcelableRecord parcelableRecord = pdfThumbnailAdapter.item;
            String str = pdfThumbnailAdapter.documentName;
            // item takes precedence: documentUri is consulted only when item is null.
            if (parcelableRecord != null) {
                this.loadTarget = pdfThumbnailAdapter;
                // Set before the call so a resume lands in the shared state 1/2 branch.
                this.state = 1;
                obj = pdfThumbnailAdapter.openCachedRenderer(parcelableRecord, str, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                pdfThumbnailAdapter.renderer = (PdfAnnotator) obj;
            } else {
                Uri uri = pdfThumbnailAdapter.documentUri;
                if (uri != null) {
                    this.loadTarget = pdfThumbnailAdapter;
                    this.state = 2;
                    obj = pdfThumbnailAdapter.openDocumentRenderer(pdfThumbnailAdapter.context, uri, str, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    pdfThumbnailAdapter.renderer = (PdfAnnotator) obj;
                }
            }
        }
        // renderer is read here even when neither source existed, so a renderer left by an earlier
        // load still gets posted.
        PdfAnnotator pdfAnnotator = pdfThumbnailAdapter.renderer;
        if (pdfAnnotator != null) {
            // Posting through a Handler on the main looper runs the task on the UI thread,
            // whatever dispatcher this coroutine ran on.
            new Handler(Looper.getMainLooper()).post(new ThumbnailPostTask(10, pdfThumbnailAdapter, pdfAnnotator));
        }
        return Unit.INSTANCE;
    }
}
