// Stands in for MuPDF's com.artifex.mupdf.fitz.PDFDocument (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSInteger;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/** A PDF document: annotations, saving (with or without encryption), and building pages from objects. */
public class PDFDocument extends Document {

    /** A new, empty PDF. */
    public PDFDocument() {
        super(new PDDocument());
        initResources();
    }

    PDFDocument(PDDocument pdf) {
        super(pdf);
    }

    PDDocument pdf() {
        if (pdf == null) {
            throw new IllegalStateException(locked ? "document needs a password" : "document is closed");
        }
        return pdf;
    }

    public boolean hasUnsavedChanges() {
        return dirty;
    }

    /**
     * Writes the document to path. Options are comma-separated: "decrypt" drops the encryption,
     * "encrypt=aes-256|aes-128|rc4-128|rc4-40|none|keep" with "user-password=..." and "owner-password=...".
     * An encrypted document is written with the password it was opened with unless told otherwise.
     */
    public void save(String path, String options) {
        PDDocument doc = pdf();
        String encrypt = null;
        String user = null;
        String owner = null;
        boolean decrypt = false;
        // Only decrypt, encrypt, user-password and owner-password are read; MuPDF write options
        // such as garbage, compress, incremental or permissions are ignored here.
        for (String option : (options == null ? "" : options).split(",")) {
            int eq = option.indexOf('=');
            String key = (eq < 0 ? option : option.substring(0, eq)).trim();
            String value = eq < 0 ? "" : option.substring(eq + 1);
            if (key.equals("decrypt")) {
                decrypt = !value.equals("no");
            } else if (key.equals("encrypt")) {
                encrypt = value.trim();
            } else if (key.equals("user-password")) {
                user = value;
            } else if (key.equals("owner-password")) {
                owner = value;
            }
        }
        try {
            String reopenWith = null;
            if ("none".equals(encrypt) || (decrypt && (encrypt == null || "keep".equals(encrypt)))) {
                if (doc.isEncrypted()) {
                    doc.setAllSecurityToBeRemoved(true);
                    reopenWith = "";
                }
            } else if (encrypt != null && !"keep".equals(encrypt)) {
                reopenWith = user == null ? "" : user;
                protect(doc, encrypt, reopenWith, owner);
            } else if (doc.isEncrypted()) {
                reopenWith = password;
                protect(doc, "aes-256", password, password);
            }
            File target = new File(path);
            File dir = target.getAbsoluteFile().getParentFile();
            File temp = new File(dir, "." + target.getName() + "." + UUID.randomUUID() + ".tmp");
            try {
                doc.save(temp);
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot write " + path);
                }
            } finally {
                temp.delete();
            }
            if (reopenWith != null) {
                reopen(target, reopenWith);
            }
            dirty = false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void protect(PDDocument doc, String method, String user, String owner) throws IOException {
        String ownerPassword = owner == null || owner.isEmpty() ? (user.isEmpty() ? UUID.randomUUID().toString() : user) : owner;
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, user, new AccessPermission());
        switch (method) {
            case "rc4-40":
                policy.setEncryptionKeyLength(40);
                policy.setPreferAES(false);
                break;
            case "rc4-128":
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(false);
                break;
            case "aes-128":
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(true);
                break;
            default:
                policy.setEncryptionKeyLength(256);
                break;
        }
        doc.protect(policy);
    }

    public PDFGraftMap newPDFGraftMap() {
        return new PDFGraftMap(this);
    }

    /** The page dictionary at index. */
    public PDFObject findPage(int index) {
        return new PDFObject(pdf().getPage(index).getCOSObject());
    }

    public PDFObject newDictionary() {
        return new PDFObject(new COSDictionary());
    }

    public PDFObject newName(String name) {
        return new PDFObject(COSName.getPDFName(name));
    }

    /** Makes the object indirect: PDFBox numbers objects when it writes, so the object is returned as it is. */
    public PDFObject addObject(PDFObject obj) {
        return obj;
    }

    /** Inserts a page dictionary before page at, or at the end when at is -1 (or past the end). */
    public void insertPage(int at, PDFObject page) {
        COSDictionary dict = (COSDictionary) page.cos;
        if (dict.getDictionaryObject(COSName.TYPE) == null) {
            dict.setItem(COSName.TYPE, COSName.PAGE);
        }
        PDDocument doc = pdf();
        PDPage newPage = new PDPage(dict);
        if (at < 0 || at >= doc.getNumberOfPages()) {
            doc.addPage(newPage);
        } else {
            doc.getPages().insertBefore(newPage, doc.getPage(at));
        }
        dirty = true;
    }

    /** An image XObject stream made from the image's file. */
    public PDFObject addImage(Image image) {
        try {
            return new PDFObject(PDImageXObject.createFromFile(image.path, pdf()).getCOSObject());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A page dictionary (not yet in the page tree) with its media box, rotation, resources and content stream. */
    public PDFObject addPage(Rect mediabox, int rotate, PDFObject resources, Buffer contents) {
        COSDictionary page = new COSDictionary();
        page.setItem(COSName.TYPE, COSName.PAGE);
        COSArray box = new COSArray();
        box.setFloatArray(new float[]{mediabox.x0, mediabox.y0, mediabox.x1, mediabox.y1});
        page.setItem(COSName.MEDIA_BOX, box);
        if (rotate != 0) {
            page.setItem(COSName.ROTATE, COSInteger.get(rotate));
        }
        if (resources != null && !resources.isNull()) {
            page.setItem(COSName.RESOURCES, resources.cos);
        }
        COSStream stream = pdf().getDocument().createCOSStream();
        try (OutputStream out = stream.createOutputStream()) {
            contents.bytes.writeTo(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        page.setItem(COSName.CONTENTS, stream);
        return new PDFObject(page);
    }
}
