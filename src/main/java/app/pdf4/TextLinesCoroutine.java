/*
 * Coroutine body that collects the words on the current PDF page and turns them into highlight
 * rects for a PageOverlayView. It reads the page text while holding the annotator's lock and
 * computes the rects on the IO dispatcher through LineRectsCollector. It then stores the rects on
 * the view and invalidates the view on the main dispatcher through InvalidateCoroutine. index is
 * the state label: 0 starts the work, 1 resumes after the IO step with its result, and 2 resumes
 * after the main-thread step.
 */
package app.pdf4;

import app.ads2.EventWindow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.CoroutineUtils;
import app.coroutine.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutine.dispatchers.MainDispatcher;
import app.coroutine.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.pdf.document.PdfDocumentHolder;
import app.pdf.document.PdfView;
import app.pdf3.LineRectsCollector;
import app.pdf3.PdfAnnotator;
import util.base.Unit;
import util.state.TextGlyph;
import util.text.StringUtils;

import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.StructuredText;

import java.util.ArrayList;
import java.util.List;

public final class TextLinesCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {

    /**
     * Keeps the view across the IO suspension so the resume branch can store the rects. It is
     * cleared once that step is past.
     */
    public PageOverlayView pendingView;

    public int index;

    public final PageOverlayView owner;

    public final Rect pageBounds;

    public TextLinesCoroutine(PageOverlayView view, Rect rect, Continuation continuation) {
        super(2, continuation);
        this.owner = view;
        this.pageBounds = rect;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextLinesCoroutine(this.owner, this.pageBounds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextLinesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PageOverlayView view;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                view = this.pendingView;
                CoroutineUtils.throwOnFailure(obj);
            } else if (i == 2) {
                CoroutineUtils.throwOnFailure(obj);
                // Invalidate has already run, so nothing is left to do.
                return Unit.INSTANCE;
            } else {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            PageOverlayView ownerView = this.owner;
            Rect rect = this.pageBounds;
            // Both are set before any suspension, so a resume from the IO step reads this view and
            // takes branch 1.
            this.pendingView = ownerView;
            this.index = 1;
            EventWindow eventWindow = new EventWindow(12);
            // The owner must also be a PdfDocumentHolder, or this cast throws ClassCastException.
            final PdfDocumentHolder pdfDocumentHolder = (PdfDocumentHolder) ownerView;
            final PdfView pdfView = pdfDocumentHolder.pdfView;
            final PdfAnnotator annotator = pdfView.annotator;
            final int currentPage = pdfView.getCurrentPage();

            // Splits every text line of the current page into words at whitespace.
            final List<List<TextGlyph>> textLines;
            // Loading the page and reading annotator.page under one lock stops other code that
            // locks the same annotator from switching pages in between.
            synchronized (annotator) {
                annotator.loadPage(currentPage);
                textLines = new ArrayList<>();
                final Page page = annotator.page;
                // If the page, its text or its blocks are null, textLines stays empty and the
                // collector gets no lines.
                if (page != null) {
                    final StructuredText textPage = page.toStructuredText();
                    if (textPage != null) {
                        final StructuredText.TextBlock[] textBlocks = textPage.getBlocks();
                        if (textBlocks != null) {
                            for (final StructuredText.TextBlock textBlock : textBlocks) {
                                for (final StructuredText.TextLine textLine : textBlock.lines) {
                                    final List<TextGlyph> lineWords = new ArrayList<>();
                                    TextGlyph word = new TextGlyph();
                                    for (final StructuredText.TextChar textChar : textLine.chars) {
                                        // Whitespace closes the current word, and the blank check
                                        // drops empty words. For the line "ab  c" the result is
                                        // "ab", then "c".
                                        if (textChar.isWhitespace()) {
                                            if (!StringUtils.isBlank(word.chars)) lineWords.add(word);
                                            word = new TextGlyph();
                                        } else {
                                            word.add(textChar.c, textChar.quad);
                                        }
                                    }
                                    // Flushes the word still open at the end of the line. A line
                                    // with no words still adds an empty list, which keeps one
                                    // entry per text line.
                                    if (!StringUtils.isBlank(word.chars)) lineWords.add(word);
                                    textLines.add(lineWords);
                                }
                            }
                        }
                    }
                }
            }

            final Object obj2 =
                    CoroutineUtils.withContext(
                            this, Dispatchers.IO, new LineRectsCollector(textLines, rect, eventWindow, null));
            if (obj2 == suspended) {
                return suspended;
            }
            // Not suspended: this carries on exactly as the resume branch would, using the
            // collector's result.
            view = ownerView;
            obj = obj2;
        }
        // The collector's result must be a List. It replaces the view's highlights before the
        // redraw.
        view.setHighlightRects((List) obj);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        final MainCoroutineDispatcher mainDispatcher = MainDispatcher.MAIN;
        final InvalidateCoroutine invalidateCoroutine = new InvalidateCoroutine(this.owner, null);
        // The view is cleared before the last suspension because it is no longer needed. Index 2
        // makes a resume return at once.
        this.pendingView = null;
        this.index = 2;
        if (CoroutineUtils.withContext(this, mainDispatcher, invalidateCoroutine) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
