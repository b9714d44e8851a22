// Stands in for MuPDF's com.artifex.mupdf.fitz.PDFAnnotation (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColorSpace;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.util.DateConverter;

import java.util.Calendar;
import java.util.Date;

/** An annotation of a PDFPage; points and quads are given in page space. */
public class PDFAnnotation {
    final PDFPage page;
    final PDAnnotation annotation;

    PDFAnnotation(PDFPage page, PDAnnotation annotation) {
        this.page = page;
        this.annotation = annotation;
    }

    /** The author (the /T entry), or null. */
    public String getAuthor() {
        return annotation.getCOSObject().getString(COSName.T);
    }

    public void setAuthor(String author) {
        annotation.getCOSObject().setString(COSName.T, author);
        changed();
    }

    public int getFlags() {
        return annotation.getAnnotationFlags();
    }

    public void setFlags(int flags) {
        annotation.setAnnotationFlags(flags);
        changed();
    }

    public Date getModificationDate() {
        String m = annotation.getModifiedDate();
        Calendar calendar = m == null ? null : DateConverter.toCalendar(m);
        return calendar == null ? null : calendar.getTime();
    }

    /** Sets the colour from 1 (gray) or 3 (RGB) components between 0 and 1. */
    public void setColor(float[] color) {
        // Four components are cut to three and read as RGB in this stub, where MuPDF keeps them as
        // CMYK: {0, 1, 1, 0}, red in CMYK, becomes RGB (0, 1, 1), cyan; an empty array pads to {0,
        // 0, 0}, black, where MuPDF sets no colour.
        PDColorSpace space = color.length == 1 ? PDDeviceGray.INSTANCE : PDDeviceRGB.INSTANCE;
        annotation.setColor(new PDColor(color.length == 1 || color.length == 3 ? color
                : java.util.Arrays.copyOf(color, 3), space));
        changed();
    }

    public void setBorder(float width) {
        PDBorderStyleDictionary style = new PDBorderStyleDictionary();
        style.setWidth(width);
        annotation.getCOSObject().setItem(COSName.BS, style);
        changed();
    }

    /** Adds one stroke (page-space points) to an ink annotation. */
    public void addInkList(Point[] stroke) {
        COSArray inkList = (COSArray) annotation.getCOSObject().getDictionaryObject(COSName.INKLIST);
        if (inkList == null) {
            inkList = new COSArray();
            annotation.getCOSObject().setItem(COSName.INKLIST, inkList);
        }
        float[] path = new float[stroke.length * 2];
        for (int i = 0; i < stroke.length; i++) {
            float[] p = page.toPdf(stroke[i].x, stroke[i].y);
            path[2 * i] = p[0];
            path[2 * i + 1] = p[1];
        }
        COSArray pathArray = new COSArray();
        pathArray.setFloatArray(path);
        inkList.add(pathArray);
        fitRectangle();
        changed();
    }

    /** Sets the quads (page space) of a text markup annotation. */
    public void setQuadPoints(Quad[] quads) {
        float[] points = new float[quads.length * 8];
        for (int i = 0; i < quads.length; i++) {
            Quad q = quads[i];
            float[][] corners = {page.toPdf(q.ul_x, q.ul_y), page.toPdf(q.ur_x, q.ur_y),
                    page.toPdf(q.ll_x, q.ll_y), page.toPdf(q.lr_x, q.lr_y)};
            for (int k = 0; k < 4; k++) {
                points[8 * i + 2 * k] = corners[k][0];
                points[8 * i + 2 * k + 1] = corners[k][1];
            }
        }
        COSArray array = new COSArray();
        array.setFloatArray(points);
        annotation.getCOSObject().setItem(COSName.QUADPOINTS, array);
        fitRectangle();
        changed();
    }

    /** Rebuilds the appearance after changes. */
    public boolean update() {
        // Always rebuilds the appearance and returns true, whereas MuPDF returns true only when
        // the annotation changed since the last update.
        annotation.getCOSObject().setItem(COSName.AP, (COSBase) null);
        annotation.constructAppearances(((PDFDocument) page.doc).pdf());
        return true;
    }

    private void changed() {
        annotation.setModifiedDate(Calendar.getInstance());
        page.doc.dirty = true;
    }

    /** The rectangle around all ink points and quad points, widened by the border. */
    private void fitRectangle() {
        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
        COSBase quads = annotation.getCOSObject().getDictionaryObject(COSName.QUADPOINTS);
        COSBase ink = annotation.getCOSObject().getDictionaryObject(COSName.INKLIST);
        java.util.List<float[]> lists = new java.util.ArrayList<>();
        if (quads instanceof COSArray) {
            lists.add(((COSArray) quads).toFloatArray());
        }
        if (ink instanceof COSArray) {
            for (int i = 0; i < ((COSArray) ink).size(); i++) {
                COSBase path = ((COSArray) ink).getObject(i);
                if (path instanceof COSArray) {
                    lists.add(((COSArray) path).toFloatArray());
                }
            }
        }
        for (float[] xy : lists) {
            for (int i = 0; i + 1 < xy.length; i += 2) {
                minX = Math.min(minX, xy[i]);
                maxX = Math.max(maxX, xy[i]);
                minY = Math.min(minY, xy[i + 1]);
                maxY = Math.max(maxY, xy[i + 1]);
            }
        }
        if (minX > maxX) {
            return;
        }
        PDBorderStyleDictionary style = annotation.getCOSObject().getDictionaryObject(COSName.BS) == null ? null
                : new PDBorderStyleDictionary(annotation.getCOSObject().getCOSDictionary(COSName.BS));
        float margin = style == null ? 1 : style.getWidth() + 1;
        annotation.setRectangle(new PDRectangle(minX - margin, minY - margin,
                maxX - minX + 2 * margin, maxY - minY + 2 * margin));
    }
}
