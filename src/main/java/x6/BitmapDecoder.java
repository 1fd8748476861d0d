package x6;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import o6.h_2;
import o6.j;

/**
 * Decoder with three modes picked by kind: wrap a resource in Resources, decode android.resource
 * URIs, or decode an InputStream.
 */
public final class BitmapDecoder implements j {
    public final Object resourcesOrPool;
    public final int kind;
    public final Object decoder;

    public BitmapDecoder(Object decoder, int kind, Object resourcesOrPool) {
        this.kind = kind;
        this.decoder = decoder;
        this.resourcesOrPool = resourcesOrPool;
    }

    @Override // o6.j
    public final boolean a(Object source, h_2 params) throws IOException {
        switch (this.kind) {
            case 0:
                return ((j) this.decoder).a(source, params);
            case 1:
                // Only URIs with the android.resource scheme are handled.
                return "android.resource".equals(((Uri) source).getScheme());
            default:
                InputStream inputStream = (InputStream) source;
                // Streams are always accepted; decoding decides later.
                return true;
        }
    }

    @Override // o6.j
    public final q6.a0_2 b(Object source, int width, int height, h_2 params) throws Exception {
        switch (this.kind) {
            case 0:
                q6.a0_2 resource = ((j) this.decoder).b(source, width, height, params);
                Resources resources = (Resources) this.resourcesOrPool;
                if (resource == null) {
                    return null;
                }
                // A null from the inner decoder is passed on instead of being wrapped.
                return new c_2(resources, resource);
            case 1:
                Uri uri = (Uri) source;
                q6.a0_2 drawableResource = ((z6.b_2) this.decoder).c(uri, params);
                if (drawableResource == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((b7.e_2) drawableResource).get();
                return q_2.a((r6.a_2) this.resourcesOrPool, drawable, width, height);
            default:
                InputStream inputStream = (InputStream) source;
                boolean ownsStream;
                v_2 bufferedStream;
                // A stream already of this buffered type belongs to the caller and is not released
                // here.
                if (inputStream instanceof v_2) {
                    bufferedStream = (v_2) inputStream;
                    ownsStream = false;
                } else {
                    ownsStream = true;
                    bufferedStream = new v_2(inputStream, (fa.f_2) this.resourcesOrPool);
                }
                // Wrapper objects are reused from a shared pool, so every access to it is
                // synchronized.
                ArrayDeque arrayDeque = k7.e_2.i;
                k7.e_2 pooledStream;
                synchronized (arrayDeque) {
                    pooledStream = (k7.e_2) arrayDeque.poll();
                }
                k7.e_2 wrappedStream = pooledStream == null ? new k7.e_2() : pooledStream;
                wrappedStream.g = bufferedStream;
                k7.k_2 markStream = new k7.k_2(wrappedStream);
                c6.PartsHolder callbacks = new c6.PartsHolder(bufferedStream, 18, wrappedStream);
                c_2 result;
                try {
                    o_2 downsampler = (o_2) this.decoder;
                    result = downsampler.a(new t9.a_2(markStream, downsampler.d, downsampler.c), width, height, params, callbacks);
                } catch (Throwable th) {
                    // Links are cleared before the wrapper goes back to the pool, so the failed
                    // stream is not held.
                    wrappedStream.h = null;
                    wrappedStream.g = null;
                    ArrayDeque failureDeque = k7.e_2.i;
                    synchronized (failureDeque) {
                        failureDeque.offer(wrappedStream);
                    }
                    if (ownsStream) {
                        bufferedStream.g();
                    }
                    // Cleanup runs before the error is rethrown; the success path below repeats
                    // it.
                    throw th;
                }
                wrappedStream.h = null;
                wrappedStream.g = null;
                synchronized (arrayDeque) {
                    arrayDeque.offer(wrappedStream);
                }
                // Only a buffered stream created here is released.
                if (ownsStream) {
                    bufferedStream.g();
                }
                return result;
        }
    }

    public BitmapDecoder(Resources resources, j decoder) {
        this.kind = 0;
        this.resourcesOrPool = resources;
        this.decoder = decoder;
    }
}
