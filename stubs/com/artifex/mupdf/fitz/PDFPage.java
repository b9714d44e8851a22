// Stands in for MuPDF's com.artifex.mupdf.fitz.PDFPage (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A page of a PDFDocument, with its annotations. */
public class PDFPage extends Page {

    PDFPage(Document doc, int index) {
        super(doc, index);
    }

    /** The page's annotations, or null when it has none. */
    public PDFAnnotation[] getAnnotations() {
        COSArray annots = annots(false);
        if (annots == null) {
            return null;
        }
        List<PDFAnnotation> list = new ArrayList<>();
        for (int i = 0; i < annots.size(); i++) {
            COSBase item = annots.getObject(i);
            if (item instanceof COSDictionary) {
                try {
                    list.add(new PDFAnnotation(this, PDAnnotation.createAnnotation(item)));
                } catch (IOException ignored) {
                    // not an annotation dictionary
                }
            }
        }
        return list.toArray(new PDFAnnotation[0]);
    }

    /** Adds an annotation of a MuPDF type: 8 highlight, 9 underline, 10 squiggly, 11 strike-out, 15 ink. */
    public PDFAnnotation createAnnotation(int type) {
        PDAnnotationMarkup annotation;
        switch (type) {
            case 8: annotation = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT); break;
            case 9: annotation = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_UNDERLINE); break;
            case 10: annotation = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_SQUIGGLY); break;
            case 11: annotation = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_STRIKEOUT); break;
            case 15:
                annotation = new PDAnnotationMarkup();
                annotation.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
                break;
            default:
                // Only the five markup types above are built. MuPDF's createAnnotation also makes
                // the other annotation types it defines, such as text, square or free-text
                // annotations; this stub throws for those instead.
                throw new IllegalArgumentException("annotation type " + type + " is not supported");
        }
        PDPage page = pdPage();
        Calendar now = Calendar.getInstance();
        annotation.setPage(page);
        annotation.setPrinted(true);
        annotation.setModifiedDate(now);
        annotation.setCreationDate(now);
        annots(true).add(annotation.getCOSObject());
        doc.dirty = true;
        return new PDFAnnotation(this, annotation);
    }

    public void deleteAnnotation(PDFAnnotation annotation) {
        COSArray annots = annots(false);
        if (annots == null || annotation == null) {
            return;
        }
        COSDictionary target = annotation.annotation.getCOSObject();
        COSBase popup = target.getDictionaryObject(COSName.getPDFName("Popup"));
        for (int i = annots.size() - 1; i >= 0; i--) {
            COSBase item = annots.get(i);
            COSBase resolved = item instanceof COSObject ? ((COSObject) item).getObject() : item;
            if (resolved == target || (popup != null && resolved == popup)) {
                annots.remove(i);
            }
        }
        doc.dirty = true;
    }

    private COSArray annots(boolean create) {
        COSDictionary dict = pdPage().getCOSObject();
        COSBase annots = dict.getDictionaryObject(COSName.ANNOTS);
        if (annots instanceof COSArray) {
            return (COSArray) annots;
        }
        if (!create) {
            return null;
        }
        COSArray array = new COSArray();
        dict.setItem(COSName.ANNOTS, array);
        return array;
    }
}
