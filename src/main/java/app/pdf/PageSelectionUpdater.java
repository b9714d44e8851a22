/*
 * Coroutine body that applies a search selection to the PDF reader in one pass without suspending.
 * It stores the holder on the activity and, when there are items, moves the viewer to the holder's
 * first count and refreshes the search boxes. It then hides the soft keyboard, sets the custom
 * bar's navigate mode and closes the search dialog. Whether items exist decides both the navigate
 * mode and the content layout's visibility.
 */
package app.pdf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.zalvifen.focus.ui.view.viewer.PDFView;

import java.util.Collection;

import app.ui.binding.PdfViewerBinding;
import app.files.dialog.SearchPdfDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.pdf4.InkGestureView;
import util.state.ListHolder;
import util.FileUtils;

public final class PageSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PDFReaderPageAct page;

    public final SearchPdfDialog controls;

    public final ListHolder selection;

    public PageSelectionUpdater(PDFReaderPageAct activity, ListHolder holder, SearchPdfDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.page = activity;
        this.selection = holder;
        this.controls = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageSelectionUpdater(this.page, this.selection, this.controls, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        PageSelectionUpdater updater = (PageSelectionUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        qg.w_2.n0(result);

        PDFReaderPageAct activity = this.page;

        ListHolder holder = this.selection;

        // Stored even when null, replacing any earlier controller.
        activity.pageController = holder;

        // False for a null holder or an empty item list. A holder with three items gives true.
        boolean hasItems = false;
        if (holder != null) {
            hasItems = !((Collection) holder.getItems()).isEmpty();
        }

        if (holder != null && hasItems) {
            // The view moves only when getFirstCount differs from the current page. With first
            // count 4 and current page 2, the index becomes 4. Equal values skip straight to
            // updateSearchBoxes.
            if (holder.getFirstCount() != ((PdfViewerBinding) activity.getBinding()).pdfView.getCurrentPage()) {
                PDFView pdfView = ((PdfViewerBinding) activity.getBinding()).pdfView;
                int pageIndex = holder.getFirstCount();
                try {
                    InkGestureView pageView = pdfView.getPageView();
                    if (pageView != null) {
                        pageView.setDisplayedViewIndex(pageIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((PdfViewerBinding) activity.getBinding()).pdfView.updateSearchBoxes();
        }

        View input = ((PdfViewerBinding) activity.getBinding()).secondaryPanelBinding.searchInput;
        // The service name string comes from c_2.I. The result is used only if it is an
        // InputMethodManager, so any other value leaves the keyboard as it is.
        Object systemService = input.getContext().getSystemService(com.bumptech.glide.c_2.I(""));

        InputMethodManager inputMethodManager;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }

        // navigate copies hasItems, and the content layout gets the opposite flag. With items, the
        // bar navigates while visibleOrGone receives false.
        boolean navigate = hasItems;

        ((PdfViewerBinding) activity.getBinding()).customBar.setNavigateMode(navigate);

        ((PdfViewerBinding) activity.getBinding()).contentLayout.setVisibility(FileUtils.visibleOrGone(!navigate));
        this.controls.close();
        return Unit.INSTANCE;
    }
}
