/*
 * Flow collector that handles an emitted document source in one of two ways: it grants the reader
 * activity access at once, or it asks for a password first. The kind given at construction decides
 * how the value is read. Kind 0 expects a ParcelableRecord, and every other kind expects a String
 * holding a URI. In both branches, a password-protected document leads to requireDocumentAccess
 * with true plus a PasswordDialogFragment whose result callback carries the opened document. An
 * unprotected one leads to requireDocumentAccess with false plus a follow-up action. emit never
 * suspends and always returns Unit.
 */
package app.pdf;

import com.zalvifen.focus.R;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;

import app.office.actions.DeferredAction;
import app.reader.ReaderCallback;
import app.data.ParcelableRecord;
import app.files.dialog.PasswordDialogFragment;
import app.docs.PdfDocumentHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import alldocument.ui.LazyProvider;
import app.merge.select.PasswordCallback;

public final class DocumentOpenCallback implements FlowCollector {

    /**
     * Selects the branch in emit. FileOpenFlow passes 0 and UriOpenFlow passes 1.
     */
    public final int kind;
    public final PDFReaderPageAct page;

    public DocumentOpenCallback(PDFReaderPageAct activity, int kind) {
        this.kind = kind;
        this.page = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.kind;
        PDFReaderPageAct activity = this.page;
        boolean defaultLocked = false;
        switch (mode) {
            case 0:
                ParcelableRecord record = (ParcelableRecord) value;
                // A null record leads only to the two c_2.I calls, with no access request and no
                // dialog.
                if (record != null) {
                    PdfDocumentHolder holder = new PdfDocumentHolder(record.getPath());
                    // Access is granted without a dialog when the file needs no password or when
                    // the record's note authenticates. Only in that case is the holder destroyed
                    // here.
                    if (!holder.needsPassword() || holder.authenticate(record.getNote())) {
                        holder.destroy();
                        PDFReaderPageAct.requireDocumentAccess(activity, false, new ToolStateUpdater(activity, record, 1));
                    } else {
                        PDFReaderPageAct.requireDocumentAccess(activity, true, LazyProvider.Companion.getTYPE_2());

                        PasswordDialogFragment dialog = new PasswordDialogFragment();
                        dialog.setEventName(com.bumptech.glide.c_2.I(""));
                        dialog.setLabel(com.bumptech.glide.c_2.I(""));
                        dialog.setHint(com.bumptech.glide.c_2.I(""));
                        dialog.setDisplayText(record.getTitle());
                        dialog.setCancelable(true);
                        // The still-open holder goes to the callback together with the dialog,
                        // activity and record, instead of being destroyed as in the branch above.
                        dialog.setResultCallback(new PasswordCallback(holder, dialog, activity, record));
                        dialog.setOnDismiss(new DismissHandler(activity, 0));
                        dialog.showDialog(activity.fragmentManager());
                    }
                } else {
                    com.bumptech.glide.c_2.I("");
                    com.bumptech.glide.c_2.I("");
                }
                return unit;
            default:
                String text = (String) value;

                // Null or empty text leads only to the two c_2.I calls. A non-empty string is
                // parsed as a URI and wrapped in a ReaderCallback, whose document field decides
                // the branch below.
                if (TextUtils.isEmpty(text)) {
                    com.bumptech.glide.c_2.I("");
                    com.bumptech.glide.c_2.I("");
                } else {
                    Uri uri = Uri.parse(text);

                    ReaderCallback reader = new ReaderCallback(activity, uri);

                    Document document = (PDFDocument) reader.document;

                    if (document != null && document.needsPassword()) {
                        Document current = (PDFDocument) reader.document;
                        // The second argument is true when the re-read document reports needing a
                        // password. Otherwise it falls back to defaultLocked, which is false.
                        PDFReaderPageAct.requireDocumentAccess(activity, current != null && current.needsPassword() ? true : defaultLocked, LazyProvider.Companion.getTYPE_3());

                        PasswordDialogFragment dialog = new PasswordDialogFragment();
                        dialog.setEventName(com.bumptech.glide.c_2.I(""));
                        dialog.setLabel(com.bumptech.glide.c_2.I(""));
                        dialog.setHint(com.bumptech.glide.c_2.I(""));
                        dialog.setDisplayText(activity.getString(R.string.msg_document_password));
                        dialog.setCancelable(true);
                        dialog.setResultCallback(new PasswordCallback(4, reader, dialog, activity, uri));
                        dialog.setOnDismiss(new DismissHandler(activity, 1));
                        dialog.showDialog(activity.fragmentManager());
                    } else {
                        PDFReaderPageAct.requireDocumentAccess(activity, false, new DeferredAction(2, reader, activity, uri));
                    }
                }
                return unit;
        }
    }
}
