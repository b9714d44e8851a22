// Part of the MuPDF stand-in (see Document): draws pages with pdfbox-android's renderer.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.AnnotationFilter;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;

import java.io.IOException;

/** A PDFRenderer for one pass: contents only, annotations (no highlights, no widgets), highlights, or form widgets. */
final class PageRenderer extends PDFRenderer {
    static final int CONTENTS = 0;
    static final int ANNOTS = 1;
    static final int HIGHLIGHTS = 2;
    static final int WIDGETS = 3;

    private final int mode;

    PageRenderer(PDDocument document, int mode) {
        super(document);
        this.mode = mode;
        if (mode == CONTENTS) {
            // Rejecting every annotation leaves only the content stream to draw. A plain
            // PDFRenderer would draw all annotations together with the page.
            setAnnotationsFilter(new AnnotationFilter() {
                @Override
                public boolean accept(PDAnnotation annotation) {
                    return false;
                }
            });
        } else {
            setAnnotationsFilter(new AnnotationFilter() {
                @Override
                public boolean accept(PDAnnotation annotation) {
                    boolean widget = annotation instanceof PDAnnotationWidget;
                    boolean highlight = PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT.equals(annotation.getSubtype());
                    switch (PageRenderer.this.mode) {
                        case WIDGETS: return widget;
                        case HIGHLIGHTS: return highlight;
                        default: return !widget && !highlight;
                    }
                }
            });
        }
    }

    @Override
    protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
        if (mode == CONTENTS) {
            return super.createPageDrawer(parameters);
        }
        PageDrawer drawer = new PageDrawer(parameters) {
            @Override
            public void processPage(PDPage page) throws IOException {
                // annotations only: the page is set up without its own content stream
                COSDictionary withoutContents = new COSDictionary(page.getCOSObject());
                withoutContents.removeItem(COSName.CONTENTS);
                super.processPage(new PDPage(withoutContents));
            }
        };
        drawer.setAnnotationFilter(getAnnotationsFilter());
        return drawer;
    }
}
