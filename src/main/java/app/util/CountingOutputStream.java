/*
 * Output stream wrapper that counts the bytes passed on to a file stream.
 */
package app.util;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class CountingOutputStream extends FilterOutputStream {
    /**
     * Incremented only after the wrapped write returns, so a write that throws adds nothing.
     */
    public long bytesWritten = 0;

    public CountingOutputStream(FileOutputStream fileOutputStream) {
        super(fileOutputStream);
    }

    @Override
    public final void close() throws IOException {
        // Closes the wrapped stream directly, without the flush that FilterOutputStream.close
        // performs first.
        this.out.close();
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // Forwards the whole range in one call instead of the per-byte loop inherited from
        // FilterOutputStream, then adds length.
        this.out.write(buffer, offset, length);
        this.bytesWritten += length;
    }

    @Override
    public final void write(int value) throws IOException {
        this.out.write(value);
        this.bytesWritten++;
    }
}
