// Stands in for MuPDF's com.artifex.mupdf.fitz.PDFGraftMap (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.multipdf.PDFCloneUtility;

import java.io.IOException;

/** Copies objects of another document into one document, each shared object once. */
public class PDFGraftMap {
    private final PDFCloneUtility cloner;

    PDFGraftMap(PDFDocument destination) {
        cloner = new PDFCloneUtility(destination.pdf());
    }

    public PDFObject graftObject(PDFObject obj) {
        if (obj == null || obj.isNull()) {
            return new PDFObject(null);
        }
        try {
            return new PDFObject(cloner.cloneForNewDocument(obj.cos));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
