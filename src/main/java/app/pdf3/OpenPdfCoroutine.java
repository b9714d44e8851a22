/*
 * Opens a document from a seekable stream using the given magic and keeps it on the annotator only
 * if it is a PDF document. When the document reports that it needs a password, it is unlocked with
 * the password argument. It runs as a coroutine body that never suspends, filling in the
 * annotator's fields and returning the annotator.
 */
package app.pdf3;

import kotlin.coroutines.Continuation;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.SeekableInputStream;

import coroutines.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.Unit;

import kotlinx.coroutines.CoroutineScope;
import scope.CoroutineUtils;

public final class OpenPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfAnnotator annotator;

    public final String password;

    public final SeekableInputStream stream;

    public final String magic;

    public OpenPdfCoroutine(PdfAnnotator pdfAnnotator, String password, SeekableInputStream seekableInputStream, String magic, Continuation continuation) {
        super(2, continuation);
        this.annotator = pdfAnnotator;
        this.password = password;
        this.stream = seekableInputStream;
        this.magic = magic;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPdfCoroutine(this.annotator, this.password, this.stream, this.magic, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPdfCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        PdfAnnotator pdfAnnotator = this.annotator;
        // The password argument is stored in fileId as well as used for authentication below.
        pdfAnnotator.fileId = this.password;
        Document openDocument = Document.openDocument(this.stream, this.magic);
        // A non-PDF result is dropped and leaves document null, which skips authentication and
        // makes pageCount 0.
        pdfAnnotator.document = openDocument instanceof PDFDocument ? (PDFDocument) openDocument : null;
        Document document = pdfAnnotator.document;
        boolean needsPassword = true;
        if (!(document != null && document.needsPassword())) {
            needsPassword = false;
        }
        if (needsPassword) {
            Document document2 = pdfAnnotator.document;
            if (document2 != null) {
                // Authentication is attempted only when the opened document reports that it needs
                // a password.
                document2.authenticatePassword(this.password);
            }
        }
        // userName receives the magic argument.
        pdfAnnotator.userName = this.magic;
        Document document3 = pdfAnnotator.document;
        pdfAnnotator.pageCount = document3 != null ? document3.countPages() : 0;
        return pdfAnnotator;
    }
}
