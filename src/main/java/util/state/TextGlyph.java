package util.state;

import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;

/** A word of a text line: its characters and the rectangle around their quads. */
public class TextGlyph extends Rect {
    public String chars = "";

    public void add(int c, Quad quad) {
        chars = chars + (char) c;
        union(quad.toRect());
    }
}
