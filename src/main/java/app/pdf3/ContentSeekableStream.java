/*
 * Adapts a forward-only InputStream, opened from a content Uri or a file path, to MuPDF's
 * SeekableInputStream. position counts the bytes consumed. length is known up front for files and
 * is learned for content Uris once reading reaches the end. Forward seeks skip ahead; backward
 * seeks try skip and otherwise reopen the source and skip from its start, which is why resolver,
 * uri and path are kept.
 */
package app.pdf3;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.artifex.mupdf.fitz.SeekableInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentSeekableStream implements SeekableInputStream {

    // Set once skipping backwards has failed; backward seeks then reset the stream instead.
    public boolean eof = false;

    public long position;

    /**
     * Total size in bytes, or -1 while unknown. Both seek with whence 2 and a read that returns
     * end of stream fill it in.
     */
    public long length;

    public InputStream stream;

    public ContentResolver resolver;
    public Uri uri;
    public String path;

    public ContentSeekableStream(Context context, Uri uri) throws IOException {
        this.resolver = context.getContentResolver();
        this.uri = uri;
        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
        if (openInputStream != null) {
            // A content stream's available() need not be its length: unknown, read to the end when seeking from it.
            this.length = -1;
            setStream(openInputStream);
        }
    }

    /**
     * Closes any previous stream before installing the new one and rewinding position to 0, so
     * reopening never leaves the old handle open. A close failure is rethrown unchecked.
     */
    public final void setStream(InputStream inputStream) {
        try {
            InputStream previous = this.stream;
            if (previous != null) {
                previous.close();
                this.stream = null;
            }
            this.stream = inputStream;
            this.position = 0;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final long position() {
        return this.position;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int read = this.stream.read(buffer);
        if (read > 0) {
            this.position += (long) read;
        } else if (read < 0 && this.length < 0) {
            this.length = this.position;
        }
        return read;
    }

    @Override
    public final long seek(long offset, int whence) throws IOException {
        // whence 0 takes offset as absolute, 1 as relative to position and 2 as relative to the
        // end. Any other value keeps the current position. For example, at position 100, seek(-20,
        // 1) targets 80.
        if (whence != 0) {
            if (whence == 1) {
                offset += this.position;
            } else if (whence == 2) {
                // With the length unknown, the rest of the stream is drained in 16 KiB chunks to
                // find it, which leaves position at the end.
                if (this.length < 0) {
                    byte[] buffer = new byte[16384];
                    while (true) {
                        int read = this.stream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        this.position += (long) read;
                    }
                    this.length = this.position;
                }
                offset += this.length;
            } else {
                offset = this.position;
            }
        }
        long current = this.position;
        if (offset < current) {
            // delta is negative here. If skip does not report moving exactly delta, or throws, eof
            // is set, and this and every later backward seek reopens the source instead.
            long delta = offset - current;
            if (!this.eof) {
                try {
                    if (this.stream.skip(delta) != delta) {
                        this.eof = true;
                    }
                } catch (IOException e) {
                    this.eof = true;
                }
            }
            if (this.eof) {
                // A reopened stream starts at position 0, so skipping offset bytes lands on the
                // target. The file path is used in preference to the Uri when it is set.
                setStream(this.path != null ? new FileInputStream(this.path) : this.resolver.openInputStream(this.uri));
                this.stream.skip(offset);
            }
        } else if (offset > current) {
            this.stream.skip(offset - current);
        }
        this.position = offset;
        return offset;
    }

    public ContentSeekableStream(String path) {
        try {
            this.path = path;
            InputStream fileInputStream = new FileInputStream(new File(path));
            this.length = (long) fileInputStream.available();
            setStream(fileInputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
