// Stands in for MuPDF's com.artifex.mupdf.fitz.Point (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** A point in page space (top-left origin, points). */
public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
