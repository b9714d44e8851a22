package io;

import java.io.IOException;

/** Reads a ByteSource into a buffer (LocalDataSource's read case). */
public interface SourceReader {
    void read(ByteSource source, int length) throws IOException;
}
