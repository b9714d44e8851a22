// Stands in for MuPDF's com.artifex.mupdf.fitz.Quad (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** Four corners in page space: upper-left, upper-right, lower-left, lower-right. */
public class Quad {
    public float ul_x, ul_y;
    public float ur_x, ur_y;
    public float ll_x, ll_y;
    public float lr_x, lr_y;

    public Quad(Rect r) {
        this(r.x0, r.y0, r.x1, r.y0, r.x0, r.y1, r.x1, r.y1);
    }

    public Quad(float ulx, float uly, float urx, float ury, float llx, float lly, float lrx, float lry) {
        ul_x = ulx;
        ul_y = uly;
        ur_x = urx;
        ur_y = ury;
        ll_x = llx;
        ll_y = lly;
        lr_x = lrx;
        lr_y = lry;
    }

    /** The smallest Rect holding the four corners. */
    public Rect toRect() {
        return new Rect(Math.min(Math.min(ul_x, ur_x), Math.min(ll_x, lr_x)),
                Math.min(Math.min(ul_y, ur_y), Math.min(ll_y, lr_y)),
                Math.max(Math.max(ul_x, ur_x), Math.max(ll_x, lr_x)),
                Math.max(Math.max(ul_y, ur_y), Math.max(ll_y, lr_y)));
    }
}
