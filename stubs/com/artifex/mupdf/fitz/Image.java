// Stands in for MuPDF's com.artifex.mupdf.fitz.Image (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/** An image file: its size in pixels and its orientation (0 unknown, 1 upright, 2 = 90, 3 = 180, 4 = 270 degrees). */
public class Image {
    final String path;
    private final int width;
    private final int height;
    private final int orientation;

    public Image(String path) {
        this.path = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new RuntimeException("cannot read image " + path);
        }
        width = options.outWidth;
        height = options.outHeight;
        int exif;
        try {
            exif = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException | RuntimeException e) {
            exif = 0;
        }
        // Flipped EXIF orientations give 0 in this stub, while MuPDF also reports flipped
        // orientations.
        switch (exif) {
            case ExifInterface.ORIENTATION_NORMAL: orientation = 1; break;
            case ExifInterface.ORIENTATION_ROTATE_90: orientation = 2; break;
            case ExifInterface.ORIENTATION_ROTATE_180: orientation = 3; break;
            case ExifInterface.ORIENTATION_ROTATE_270: orientation = 4; break;
            default: orientation = 0; break;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }
}
