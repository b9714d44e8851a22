// Stands in for MuPDF's com.artifex.mupdf.fitz.PDFObject (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSNull;
import com.tom_roush.pdfbox.cos.COSObject;

/** A PDF object (dictionary, name, stream...) held as a PDFBox COS object. */
public class PDFObject {
    private static final String[] INHERITED = {"Resources", "MediaBox", "CropBox", "Rotate"};

    final COSBase cos;

    PDFObject(COSBase cos) {
        this.cos = cos instanceof COSObject ? ((COSObject) cos).getObject() : cos;
    }

    public boolean isNull() {
        return cos == null || cos instanceof COSNull;
    }

    /** Sets a key of this dictionary. */
    public void put(String key, PDFObject value) {
        if (cos instanceof COSDictionary) {
            ((COSDictionary) cos).setItem(COSName.getPDFName(key), value == null ? null : value.cos);
        }
    }

    /** A key of this dictionary; a page's inheritable keys are looked up in its parents too. */
    public PDFObject get(String key) {
        if (!(cos instanceof COSDictionary)) {
            return new PDFObject(null);
        }
        COSDictionary dict = (COSDictionary) cos;
        COSBase value = dict.getDictionaryObject(COSName.getPDFName(key));
        boolean inheritable = false;
        for (String name : INHERITED) {
            inheritable |= name.equals(key);
        }
        for (int depth = 0; value == null && inheritable && depth < 64; depth++) {
            COSBase parent = dict.getDictionaryObject(COSName.PARENT);
            if (!(parent instanceof COSDictionary)) {
                break;
            }
            dict = (COSDictionary) parent;
            value = dict.getDictionaryObject(COSName.getPDFName(key));
        }
        return new PDFObject(value);
    }

    public void destroy() {
    }

    @Override
    public String toString() {
        return String.valueOf(cos);
    }
}
