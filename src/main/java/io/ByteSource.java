package io;

import java.io.IOException;

/** A closable source of bytes read into a buffer (LocalDataSource's read case). */
public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
