// Stands in for MuPDF's com.artifex.mupdf.fitz.Cookie (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

/** Progress/abort token of a render call; callers pass null and the stand-in ignores it. */
public class Cookie {
}
