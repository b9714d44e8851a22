// Stands in for MuPDF's com.artifex.mupdf.fitz.Matrix (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** An affine transform [a b c d e f]: x' = a*x + c*y + e, y' = b*x + d*y + f. */
public class Matrix {
    public float a;
    public float b;
    public float c;
    public float d;
    public float e;
    public float f;

    public Matrix(float sx, float sy) {
        a = sx;
        d = sy;
    }

    /** Scales this matrix in place (the scale applies before it) and returns it. */
    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
}
