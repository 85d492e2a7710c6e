/*
 * Backs a ByteArrayOutputStream with arrays borrowed from a BufferPool. The constructor borrows
 * the first array, writes grow the stream by swapping in a larger pooled array and releasing the
 * old one, and close returns the current array to the pool.
 */
package app.buffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayStream extends ByteArrayOutputStream {

    public final BufferPool pool;

    public PooledByteArrayStream(BufferPool pool, int initialSize) {
        this.pool = pool;
        // A requested size below 256 is raised to 256, so initialSize 10 still borrows 256 bytes.
        buf = pool.allocate(Math.max(initialSize, 256));
    }

    // When full, moves the data into a pooled buffer twice the required size and returns the old one.
    public void ensureCapacity(int additional) {
        if (count + additional > buf.length) {
            // With count 300, additional 100 and a 256-byte buffer, this asks the pool for 800
            // bytes.
            final byte[] newArray = pool.allocate((count + additional) * 2);
            System.arraycopy(buf, 0, newArray, 0, count);
            // The old array is released only after its count bytes have been copied out.
            pool.release(buf);
            buf = newArray;
        }
    }

    @Override
    public void close() throws IOException {
        pool.release(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.release(buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing first means the inherited write already has room and does not reallocate outside
        // the pool.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
