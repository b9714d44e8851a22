// Stands in for MuPDF's com.artifex.mupdf.fitz.Device (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** A target that Page.run draws into. */
public abstract class Device {
}
