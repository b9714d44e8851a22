/*
 * Coroutine body that, in one step with no suspension, hands a PasswordCallback to the activity's
 * launchAction. The callback is built from the activity, document holder, record and path. There
 * is no label field because nothing in invokeSuspend suspends, so every run starts and finishes
 * the same way.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import app.data.ParcelableRecord;
import app.docs.PdfDocumentHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.merge.select.PasswordCallback;

public final class DocumentOpenRunner extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ParcelableRecord document;

    /**
     * Passed on unchanged to the PasswordCallback, together with the record and the path string.
     */
    public final PdfDocumentHolder guard;

    public final String path;

    public final PDFReaderPageAct page;

    public DocumentOpenRunner(PDFReaderPageAct activity, PdfDocumentHolder holder, ParcelableRecord record, String key, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
        this.guard = holder;
        this.document = record;
        this.path = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocumentOpenRunner(this.page, this.guard, this.document, this.path, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke runs the body and returns Unit whatever invokeSuspend returns. The body itself
        // also always ends with Unit.
        DocumentOpenRunner runner = (DocumentOpenRunner) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        qg.w_2.n0(result);
        PDFReaderPageAct activity = this.page;
        // The leading 1 is forwarded as given. DocumentOpenCallback constructs PasswordCallback
        // with other leading arguments.
        PasswordCallback callback = new PasswordCallback(1, this.guard, activity, this.document, this.path);
        int mode = PDFReaderPageAct.DEFAULT_MODE;
        activity.launchAction(callback);
        return Unit.INSTANCE;
    }
}
