// Stands in for Glide's ExceptionPassthroughInputStream: reads from wrapped and keeps the first
// read error in exception (so a decoder that swallows it can be told); pooled in POOL.
package k7;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionPassthroughInputStream extends InputStream {
    /**
     * Nothing here takes from or returns to POOL, while Glide's class does so through obtain and
     * release.
     */
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public InputStream wrapped;
    public IOException exception;

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return wrapped.skip(n);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
