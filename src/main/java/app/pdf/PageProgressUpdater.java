/*
 * Coroutine body that, in one step, marks a page as selected in the thumbnail adapter and updates
 * the reader's page indicator. The stored index is zero-based, while the indicator receives it
 * plus one. For example, index 0 with count 12 passes 1 and 12 to updatePageIndicator.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.pdf2.PdfThumbnailAdapter;

public final class PageProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int count;

    /**
     * Zero-based page index. count is the total, passed through unchanged.
     */
    public final int index;

    public final PDFReaderPageAct page;

    public PageProgressUpdater(PDFReaderPageAct activity, int pageIndex, int pageCount, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
        this.index = pageIndex;
        this.count = pageCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageProgressUpdater(this.page, this.index, this.count, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PageProgressUpdater updater = (PageProgressUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        qg.w_2.n0(result);
        PDFReaderPageAct activity = this.page;

        PdfThumbnailAdapter adapter = activity.fragment;

        int i = this.index;

        // With no adapter, the thumbnail step is skipped, but the indicator below is still
        // updated.
        if (adapter != null) {
            adapter.selectPage(i, PDFReaderPageAct.bindingOf(activity).thumbnailRecycler);
        }

        // The +1 converts the zero-based index, so index 4 with count 10 passes 5 and 10.
        PDFReaderPageAct.updatePageIndicator(activity, i + 1, this.count);
        return Unit.INSTANCE;
    }
}
