/*
 * Suspend lambda that shows a loading dialog on the thread that launched it, then runs
 * SearchPdfText with the same dialog, activity and path on Dispatchers.Default through
 * withContext. It resumes only after that block completes; this class does not dismiss the dialog
 * itself. The dialog, activity and path are captured at construction and copied by create.
 */
package app.pdf;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;
import dialogs.LoadingDialog;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspend.ContinuationImpl;

public final class ShowDialogAndPrepareCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final PDFReaderPageAct activity;
    public final LoadingDialog dialog;
    public final String path;
    public int label;

    public ShowDialogAndPrepareCoroutine(LoadingDialog dialog, PDFReaderPageAct pDFReaderPageAct, String str, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = pDFReaderPageAct;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowDialogAndPrepareCoroutine(this.dialog, this.activity, this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowDialogAndPrepareCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        // Shown before the context switch, on the launching thread, so the dialog is up while the
        // block runs on the background pool.
        this.dialog.show();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Default;
        // The block is built with a null continuation; withContext supplies the real one when it
        // starts the block.
        SearchPdfText searchPdfText = new SearchPdfText(this.dialog, this.activity, this.path, (Continuation) null);
        // Set before withContext so the resume after the background work lands in the label 1
        // branch and does not show the dialog a second time.
        this.label = 1;
        // withContext yields the suspended marker when the block did not finish at once; returning
        // it suspends this coroutine until the block completes on Default.
        if (CoroutineUtils.withContext(this, coroutineDispatcher, searchPdfText) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
