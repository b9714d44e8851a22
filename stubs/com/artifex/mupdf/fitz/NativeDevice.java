// Stands in for MuPDF's com.artifex.mupdf.fitz.NativeDevice (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A device drawing into a Bitmap whose top-left pixel is (xOrigin, yOrigin) of the transformed page. */
public class NativeDevice extends Device {
    PageCanvas canvas;

    protected NativeDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        canvas = new PageCanvas(bitmap);
        canvas.translate(-xOrigin, -yOrigin);
    }

    public void close() {
    }

    public void destroy() {
        canvas = null;
    }

    /** A Canvas that can leave out the page background which the renderer paints first (for overlay passes). */
    static final class PageCanvas extends Canvas {
        boolean skipBackground;

        PageCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            if (skipBackground) {
                skipBackground = false;
                return;
            }
            super.drawRect(left, top, right, bottom, paint);
        }
    }
}
