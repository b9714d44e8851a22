// Stands in for MuPDF's com.artifex.mupdf.fitz.Buffer (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A growing byte buffer, used for page content streams. */
public class Buffer {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public Buffer() {
    }

    public void writeLine(String line) {
        byte[] b = (line + "\n").getBytes(StandardCharsets.ISO_8859_1);
        bytes.write(b, 0, b.length);
    }
}
