// Stands in for MuPDF's com.artifex.mupdf.fitz.RectI (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** An integer rectangle: a Rect rounded outwards to whole pixels. */
public class RectI {
    public int x0;
    public int y0;
    public int x1;
    public int y1;

    public RectI(Rect r) {
        x0 = (int) Math.floor(r.x0 + 0.001f);
        y0 = (int) Math.floor(r.y0 + 0.001f);
        x1 = (int) Math.ceil(r.x1 - 0.001f);
        y1 = (int) Math.ceil(r.y1 - 0.001f);
    }
}
