// Part of the MuPDF stand-in (see Document): builds StructuredText with pdfbox-android's text stripper.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFontDescriptor;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Collects one page's characters with their positions, split into lines and blocks as the stripper finds them. */
final class TextCollector extends PDFTextStripper {
    private final Page page;
    private final int rotation;
    private final float width;
    private final float height;
    private final List<StructuredText.TextBlock> blocks = new ArrayList<>();
    private final List<StructuredText.TextLine> lines = new ArrayList<>();
    private final List<StructuredText.TextChar> chars = new ArrayList<>();

    TextCollector(Page page) throws IOException {
        this.page = page;
        PDPage pd = page.pdPage();
        PDRectangle box = pd.getCropBox();
        rotation = Page.rotation(pd);
        width = box.getWidth();
        height = box.getHeight();
        // PDFTextStripper leaves sorting by position off by default. Turning it on makes
        // characters arrive ordered by where they sit on the page, not in content-stream order.
        setSortByPosition(true);
        setStartPage(page.index + 1);
        setEndPage(page.index + 1);
    }

    StructuredText collect() throws IOException {
        getText(((PDFDocument) page.doc).pdf());
        endBlock();
        return new StructuredText(blocks.toArray(new StructuredText.TextBlock[0]));
    }

    @Override
    protected void writeString(String text, List<TextPosition> positions) {
        // super.writeString is not called, so the stripper's own text output gets none of the
        // characters; they are kept only as TextChars with quads.
        for (TextPosition tp : positions) {
            add(tp);
        }
    }

    @Override
    protected void writeWordSeparator() throws IOException {
        super.writeWordSeparator();
        if (!chars.isEmpty()) {
            Quad last = chars.get(chars.size() - 1).quad;
            StructuredText.TextChar space = new StructuredText.TextChar();
            space.c = ' ';
            space.quad = new Quad(last.ur_x, last.ur_y, last.ur_x, last.ur_y, last.lr_x, last.lr_y, last.lr_x, last.lr_y);
            chars.add(space);
        }
    }

    @Override
    protected void writeLineSeparator() throws IOException {
        super.writeLineSeparator();
        endLine();
    }

    @Override
    protected void writeParagraphEnd() throws IOException {
        super.writeParagraphEnd();
        endBlock();
    }

    private void endLine() {
        while (!chars.isEmpty() && chars.get(chars.size() - 1).isWhitespace()) {
            chars.remove(chars.size() - 1);
        }
        if (!chars.isEmpty()) {
            StructuredText.TextLine line = new StructuredText.TextLine();
            line.chars = chars.toArray(new StructuredText.TextChar[0]);
            lines.add(line);
            chars.clear();
        }
    }

    private void endBlock() {
        endLine();
        if (!lines.isEmpty()) {
            StructuredText.TextBlock block = new StructuredText.TextBlock();
            block.lines = lines.toArray(new StructuredText.TextLine[0]);
            blocks.add(block);
            lines.clear();
        }
    }

    private void add(TextPosition tp) {
        String unicode = tp.getUnicode();
        if (unicode == null || unicode.isEmpty()) {
            return;
        }
        Matrix m = tp.getTextMatrix();
        float dx = m.getScaleX();
        float dy = m.getShearY();
        float ux = m.getShearX();
        float uy = m.getScaleY();
        float dirLength = (float) Math.hypot(dx, dy);
        float size = (float) Math.hypot(ux, uy);
        if (dirLength == 0 || size == 0) {
            dx = 1;
            dy = 0;
            ux = 0;
            uy = 1;
            dirLength = 1;
            size = Math.max(tp.getHeightDir(), 1f);
        }
        dx /= dirLength;
        dy /= dirLength;
        ux /= size;
        uy /= size;
        float ascent = 0.8f;
        float descent = 0.2f;
        PDFontDescriptor descriptor = tp.getFont() == null ? null : tp.getFont().getFontDescriptor();
        if (descriptor != null) {
            if (descriptor.getAscent() > 0 && descriptor.getAscent() <= 1100) {
                ascent = descriptor.getAscent() / 1000f;
            }
            if (descriptor.getDescent() < 0 && descriptor.getDescent() >= -500) {
                descent = -descriptor.getDescent() / 1000f;
            }
        }
        int[] codePoints = unicode.codePoints().toArray();
        float step = tp.getWidthDirAdj() / codePoints.length;
        for (int i = 0; i < codePoints.length; i++) {
            float bx = m.getTranslateX() + dx * step * i;
            float by = m.getTranslateY() + dy * step * i;
            float topX = bx + ux * ascent * size;
            float topY = by + uy * ascent * size;
            float botX = bx - ux * descent * size;
            float botY = by - uy * descent * size;
            float[] ul = toPage(topX, topY);
            float[] ur = toPage(topX + dx * step, topY + dy * step);
            float[] ll = toPage(botX, botY);
            float[] lr = toPage(botX + dx * step, botY + dy * step);
            StructuredText.TextChar ch = new StructuredText.TextChar();
            ch.c = codePoints[i];
            ch.quad = new Quad(ul[0], ul[1], ur[0], ur[1], ll[0], ll[1], lr[0], lr[1]);
            chars.add(ch);
        }
    }

    /** A point relative to the crop box's lower-left corner (PDF user space) in page space. */
    private float[] toPage(float rx, float ry) {
        switch (rotation) {
            case 90: return new float[]{ry, rx};
            case 180: return new float[]{width - rx, ry};
            case 270: return new float[]{height - ry, width - rx};
            default: return new float[]{rx, height - ry};
        }
    }
}
