// Stands in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.artifex.mupdf.fitz.NativeDevice;

/** Draws pages into a Bitmap whose top-left pixel is (xOrigin, yOrigin) of the transformed page. */
public class AndroidDrawDevice extends NativeDevice {

    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin) {
        this(bitmap, xOrigin, yOrigin, true);
    }

    /** With clear false the bitmap keeps its pixels (an overlay pass); otherwise it is filled white first. */
    public AndroidDrawDevice(Bitmap bitmap, int xOrigin, int yOrigin, boolean clear) {
        super(cleared(bitmap, clear), xOrigin, yOrigin);
    }

    private static Bitmap cleared(Bitmap bitmap, boolean clear) {
        if (clear) {
            bitmap.eraseColor(Color.WHITE);
        }
        return bitmap;
    }
}
