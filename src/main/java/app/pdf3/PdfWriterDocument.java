/*
 * Blank PDF document that also holds a content buffer and a resources dictionary for the page
 * being built.
 */
package app.pdf3;

import com.artifex.mupdf.fitz.Buffer;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PdfWriterDocument extends PDFDocument {

    public static final int DEFAULT_VALUE = 0;

    public Buffer contents;

    public PDFObject resources;

    public PdfWriterDocument() {
        this.contents = new Buffer();
    }

    public static BigDecimal formatDecimal(float f) {
        // Going through String.valueOf uses the float's short decimal form, so 1.5f becomes
        // 1.500000.
        return new BigDecimal(String.valueOf(f)).setScale(6, RoundingMode.HALF_DOWN);
    }
}
