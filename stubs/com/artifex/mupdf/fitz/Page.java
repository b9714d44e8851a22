// Stands in for MuPDF's com.artifex.mupdf.fitz.Page (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of a Document. Page space is MuPDF's: points, origin at the top-left of the (rotated) crop box, y down.
 */
public class Page {
    final Document doc;
    final int index;

    Page(Document doc, int index) {
        this.doc = doc;
        this.index = index;
    }

    PDPage pdPage() {
        return ((PDFDocument) doc).pdf().getPage(index);
    }

    public Rect getBounds() {
        PDPage page = pdPage();
        PDRectangle box = page.getCropBox();
        int rotation = rotation(page);
        boolean turned = rotation == 90 || rotation == 270;
        return new Rect(0, 0, turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight());
    }

    /** Draws contents and annotations. */
    public void run(Device dev, Matrix ctm, Cookie cookie) {
        // The cookie is ignored in all four run methods. Unlike with MuPDF, a caller cannot abort
        // a draw or read its progress through it.
        draw(dev, ctm, true, true, true);
    }

    public void runPageContents(Device dev, Matrix ctm, Cookie cookie) {
        draw(dev, ctm, true, false, false);
    }

    public void runPageAnnots(Device dev, Matrix ctm, Cookie cookie) {
        draw(dev, ctm, false, true, false);
    }

    public void runPageWidgets(Device dev, Matrix ctm, Cookie cookie) {
        draw(dev, ctm, false, false, true);
    }

    /** Highlights are drawn darkening what is under them, so the text stays readable. */
    private void draw(Device dev, Matrix ctm, boolean contents, boolean annots, boolean widgets) {
        // Only a NativeDevice is accepted here, and any other Device fails with a
        // ClassCastException. MuPDF's run methods draw to any Device, including one written in
        // Java.
        NativeDevice.PageCanvas canvas = ((NativeDevice) dev).canvas;
        if (canvas == null) {
            throw new IllegalStateException("device is destroyed");
        }
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setValues(new float[]{ctm.a, ctm.c, ctm.e, ctm.b, ctm.d, ctm.f, 0, 0, 1});
        int saved = canvas.save();
        try {
            canvas.concat(m);
            if (contents) {
                pass(canvas, PageRenderer.CONTENTS);
            }
            if (annots) {
                pass(canvas, PageRenderer.ANNOTS);
                Paint darken = new Paint();
                darken.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                int layer = canvas.saveLayer(null, darken);
                pass(canvas, PageRenderer.HIGHLIGHTS);
                canvas.restoreToCount(layer);
            }
            if (widgets) {
                pass(canvas, PageRenderer.WIDGETS);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    private void pass(NativeDevice.PageCanvas canvas, int mode) throws IOException {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.skipBackground = mode != PageRenderer.CONTENTS;
        int saved = canvas.save();
        try {
            doc.renderer(mode).renderPageToGraphics(index, paint, canvas, 1f, 1f);
        } finally {
            canvas.restoreToCount(saved);
            canvas.skipBackground = false;
        }
    }

    /** The page's text as blocks of lines of characters, each character with its quad. */
    public StructuredText toStructuredText() {
        try {
            return new TextCollector(this).collect();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every place the needle occurs (case and runs of white space ignored), each hit as one quad per line it spans.
     */
    public Quad[][] search(String needle) {
        String wanted = collapse(needle == null ? "" : needle).trim();
        List<Quad[]> hits = new ArrayList<>();
        if (wanted.isEmpty()) {
            return new Quad[0][];
        }
        StringBuilder text = new StringBuilder();
        List<StructuredText.TextChar> chars = new ArrayList<>();
        List<Integer> lines = new ArrayList<>();
        int lineNo = 0;
        for (StructuredText.TextBlock block : toStructuredText().getBlocks()) {
            for (StructuredText.TextLine line : block.lines) {
                for (StructuredText.TextChar ch : line.chars) {
                    boolean space = ch.isWhitespace();
                    if (space && text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
                        continue;
                    }
                    String folded = space ? " " : fold(ch.c);
                    for (int k = 0; k < folded.length(); k++) {
                        text.append(folded.charAt(k));
                        chars.add(space ? null : ch);
                        lines.add(lineNo);
                    }
                }
                if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
                    text.append(' ');
                    chars.add(null);
                    lines.add(lineNo);
                }
                lineNo++;
            }
        }
        String haystack = text.toString();
        String folded = fold(wanted);
        for (int at = haystack.indexOf(folded); at >= 0; at = haystack.indexOf(folded, at + folded.length())) {
            List<Quad> quads = new ArrayList<>();
            Rect current = null;
            int currentLine = -1;
            for (int i = at; i < at + folded.length(); i++) {
                StructuredText.TextChar ch = chars.get(i);
                if (ch == null) {
                    continue;
                }
                if (lines.get(i) != currentLine) {
                    if (current != null) {
                        quads.add(new Quad(current));
                    }
                    current = new Rect();
                    currentLine = lines.get(i);
                }
                current.union(ch.quad.toRect());
            }
            if (current != null) {
                quads.add(new Quad(current));
            }
            hits.add(quads.toArray(new Quad[0]));
        }
        return hits.toArray(new Quad[0][]);
    }

    private static String collapse(String s) {
        return s.replaceAll("\\s+", " ");
    }

    private static String fold(int codePoint) {
        return new String(Character.toChars(codePoint)).toLowerCase(java.util.Locale.ROOT);
    }

    private static String fold(String s) {
        StringBuilder out = new StringBuilder();
        s.codePoints().forEach(c -> out.append(fold(c)));
        return out.toString();
    }

    /**
     * This does nothing in the stub, whereas MuPDF's destroy frees the native page.
     */
    public void destroy() {
    }

    static int rotation(PDPage page) {
        int r = ((page.getRotation() % 360) + 360) % 360;
        return r - r % 90;
    }

    /** Page space to PDF user space. */
    float[] toPdf(float x, float y) {
        PDPage page = pdPage();
        PDRectangle box = page.getCropBox();
        float w = box.getWidth();
        float h = box.getHeight();
        float rx;
        float ry;
        switch (rotation(page)) {
            case 90: rx = y; ry = x; break;
            case 180: rx = w - x; ry = y; break;
            case 270: rx = w - y; ry = h - x; break;
            default: rx = x; ry = h - y; break;
        }
        return new float[]{rx + box.getLowerLeftX(), ry + box.getLowerLeftY()};
    }
}
