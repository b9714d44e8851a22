// Stands in for MuPDF's com.artifex.mupdf.fitz.Document: MuPDF is not served, so this package hands the work on to pdfbox-android.
package com.artifex.mupdf.fitz;

import android.app.ActivityThread;
import android.app.Application;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/** An opened document (PDF only): a PDFDocument over a PDFBox PDDocument. */
public class Document {
    private File file;
    private byte[] data;
    PDDocument pdf;
    boolean locked;
    private boolean encrypted;
    String password = "";
    boolean dirty;
    private PageRenderer[] renderers;

    Document(PDDocument pdf) {
        this.pdf = pdf;
    }

    /** Opens a PDF file; a file that needs a password opens locked (see needsPassword). */
    public static Document openDocument(String path) {
        Document doc = new PDFDocument(null);
        doc.file = new File(path);
        doc.load("");
        return doc;
    }

    /** Opens a PDF read whole from the stream; the magic (a type hint) is not needed for PDF. */
    public static Document openDocument(SeekableInputStream stream, String magic) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        try {
            int n;
            while ((n = stream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Document doc = new PDFDocument(null);
        doc.data = out.toByteArray();
        doc.load("");
        return doc;
    }

    /** Loads with the password; false when it is wrong. */
    private boolean load(String pwd) {
        initResources();
        try {
            PDDocument loaded = file != null ? PDDocument.load(file, pwd) : PDDocument.load(data, pwd);
            if (pdf != null) {
                pdf.close();
            }
            pdf = loaded;
            locked = false;
            password = pwd;
            renderers = null;
            return true;
        } catch (InvalidPasswordException e) {
            locked = true;
            encrypted = true;
            return false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** True when the document has a user password, as MuPDF says also after it was given. */
    public boolean needsPassword() {
        return encrypted;
    }

    /** Unlocks the document; true when the password opens it (any password, when it has none). */
    public boolean authenticatePassword(String pwd) {
        if (!encrypted || (!locked && password.equals(pwd))) {
            return true;
        }
        return load(pwd == null ? "" : pwd);
    }

    public int countPages() {
        return pdf == null ? 0 : pdf.getNumberOfPages();
    }

    /** The page at index (a PDFPage). */
    public Page loadPage(int index) {
        if (pdf == null) {
            throw new IllegalStateException(locked ? "document needs a password" : "document is closed");
        }
        if (index < 0 || index >= pdf.getNumberOfPages()) {
            throw new IllegalArgumentException("page " + index + " out of range");
        }
        return new PDFPage(this, index);
    }

    /** Reads the document again from a file it was just written to (PDFBox keeps no usable state after encrypting). */
    void reopen(File saved, String pwd) throws IOException {
        PDDocument loaded = PDDocument.load(saved, pwd);
        if (pdf != null) {
            pdf.close();
        }
        pdf = loaded;
        file = saved;
        data = null;
        password = pwd;
        renderers = null;
    }

    public void destroy() {
        try {
            if (pdf != null) {
                pdf.close();
            }
        } catch (IOException ignored) {
        }
        pdf = null;
        renderers = null;
    }

    PageRenderer renderer(int mode) {
        if (renderers == null) {
            renderers = new PageRenderer[4];
        }
        if (renderers[mode] == null) {
            renderers[mode] = new PageRenderer(pdf, mode);
        }
        return renderers[mode];
    }

    /** pdfbox-android reads its fonts and tables from the app's assets: it needs the application Context once. */
    static void initResources() {
        if (!PDFBoxResourceLoader.isReady()) {
            Application app = ActivityThread.currentApplication();
            if (app != null) {
                PDFBoxResourceLoader.init(app);
            }
        }
    }
}
