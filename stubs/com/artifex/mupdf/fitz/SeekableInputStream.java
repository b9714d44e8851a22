// Stands in for MuPDF's com.artifex.mupdf.fitz.SeekableInputStream (MuPDF is not served; see Document).
package com.artifex.mupdf.fitz;

import java.io.IOException;

/** A byte source that Document.openDocument reads a document from. */
public interface SeekableInputStream {
    long seek(long offset, int whence) throws IOException;

    long position() throws IOException;

    int read(byte[] buf) throws IOException;
}
