// Stands in for MuPDF's com.artifex.mupdf.fitz.Rect (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** A rectangle in page space (top-left origin); the no-argument one is empty and grows by union. */
public class Rect {
    static final float EMPTY_MIN = 2.1474835E9f;

    public float x0;
    public float y0;
    public float x1;
    public float y1;

    public Rect() {
        x0 = EMPTY_MIN;
        y0 = EMPTY_MIN;
        x1 = -EMPTY_MIN;
        y1 = -EMPTY_MIN;
    }

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    boolean isEmpty() {
        return x0 > x1 || y0 > y1;
    }

    public Rect transform(Matrix m) {
        float[] xs = {x0, x1, x0, x1};
        float[] ys = {y0, y0, y1, y1};
        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 4; i++) {
            float x = xs[i] * m.a + ys[i] * m.c + m.e;
            float y = xs[i] * m.b + ys[i] * m.d + m.f;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        x0 = minX;
        y0 = minY;
        x1 = maxX;
        y1 = maxY;
        return this;
    }

    public Rect union(Rect r) {
        if (r.isEmpty()) {
            return this;
        }
        x0 = Math.min(x0, r.x0);
        y0 = Math.min(y0, r.y0);
        x1 = Math.max(x1, r.x1);
        y1 = Math.max(y1, r.y1);
        return this;
    }

    @Override
    public String toString() {
        return "[" + x0 + " " + y0 + " " + x1 + " " + y1 + "]";
    }
}
