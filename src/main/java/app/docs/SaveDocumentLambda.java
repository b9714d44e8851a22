/*
 * Suspend lambda that saves the holder's open PDF to the holder's file path, reports success or
 * failure through the callback, and then asks FileUtils to scan that file. It does all of this in
 * one pass without suspending, and the scan runs whether the save worked or not.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import continuations.SuspendLambda;

import com.artifex.mupdf.fitz.PDFDocument;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import core.Unit;

public final class SaveDocumentLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfDocumentHolder owner;
    public final String path;
    public final Function1 callback;

    public SaveDocumentLambda(PdfDocumentHolder owner, String path, Function1 callback, Continuation continuation) {

        super(2, continuation);
        this.owner = owner;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        return new SaveDocumentLambda(this.owner, this.path, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((SaveDocumentLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        String str = this.path;
        Function1 callback = this.callback;
        PdfDocumentHolder pdfDocumentHolder = this.owner;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        try {

            PDFDocument pdfDocument = pdfDocumentHolder.document;

            // With no open document nothing is saved, yet the callback still receives TRUE.
            if (pdfDocument != null) {
                // The options string is built from fixed pieces, with the path field inserted
                // twice.
                pdfDocument.save(pdfDocumentHolder.filePath,
                    com.bumptech.glide.c_2.I("") + str +
                    com.bumptech.glide.c_2.I("") + str +
                    com.bumptech.glide.c_2.I(""));
            }

            com.bumptech.glide.c_2.I("");
            callback.invoke(Boolean.TRUE);

        } catch (Exception e) {

            e.printStackTrace();
            String password = pdfDocumentHolder.password;

            com.bumptech.glide.c_2.I("");
            e.getMessage();

            callback.invoke(Boolean.FALSE);
        }

        FileUtils fileUtils = FileUtils.INSTANCE;
        // The scan takes an array, which here holds only the saved file.
        String[] strArr = {pdfDocumentHolder.filePath};
        fileUtils.getClass();
        fileUtils.scanFiles(strArr);

        return Unit.INSTANCE;
    }
}
