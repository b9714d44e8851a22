// Stands in for MuPDF's com.artifex.mupdf.fitz.StructuredText (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** A page's text: blocks of lines of characters, each character with its quad in page space. */
public class StructuredText {
    private final TextBlock[] blocks;

    StructuredText(TextBlock[] blocks) {
        this.blocks = blocks;
    }

    public TextBlock[] getBlocks() {
        return blocks;
    }

    /** A block (paragraph) of text lines. */
    public static class TextBlock {
        public TextLine[] lines;
    }

    /** A line of characters. */
    public static class TextLine {
        public TextChar[] chars;
    }

    /** One character: its code point and its quad. */
    public static class TextChar {
        public int c;
        public Quad quad;

        public boolean isWhitespace() {
            return Character.isWhitespace(c) || Character.isSpaceChar(c);
        }
    }
}
