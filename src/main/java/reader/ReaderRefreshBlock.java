/*
 * Runs as a coroutine block bound to one reader page. Each invocation builds a fresh copy through
 * create and then runs invokeSuspend, which saves the document and then ends the custom bar's edit
 * mode.
 */
package reader;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The reader's "save" choice of the save-changes dialog: writes the markup and leaves edit mode. */
public final class ReaderRefreshBlock extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PDFReaderPageAct page;

    public ReaderRefreshBlock(PDFReaderPageAct page, Continuation continuation) {
        super(2, continuation);
        this.page = page;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReaderRefreshBlock(this.page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast, never used, and the body starts with Unit as its
        // result.
        return ((ReaderRefreshBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the value handed in is a failure, before anything is saved.
        kotlin.ResultKt.throwOnFailure(result);
        // Saving comes first, so if saveDocument throws, stopEdit is never reached.
        this.page.saveDocument();
        PDFReaderPageAct.bindingOf(this.page).customBar.stopEdit();
        return Unit.INSTANCE;
    }
}
