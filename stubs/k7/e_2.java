// Stands in for Glide's ExceptionPassthroughInputStream under its shortened name k7.e_2: reads
// from g and keeps the first read error in h (so a decoder that swallows it can be told); pooled
// in i.
package k7;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class e_2 extends InputStream {
    public static final ArrayDeque i = new ArrayDeque(0);

    public InputStream g;
    public IOException h;

    @Override
    public int available() throws IOException {
        return g.available();
    }

    @Override
    public void close() throws IOException {
        g.close();
    }

    @Override
    public void mark(int readLimit) {
        g.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return g.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return g.read();
        } catch (IOException e) {
            h = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            return g.read(buffer);
        } catch (IOException e) {
            h = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return g.read(buffer, offset, length);
        } catch (IOException e) {
            h = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        g.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            return g.skip(n);
        } catch (IOException e) {
            h = e;
            throw e;
        }
    }
}
