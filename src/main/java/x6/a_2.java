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
 * Decoder with three modes picked by a: wrap a resource in Resources, decode android.resource
 * URIs, or decode an InputStream.
 */
public final class a_2 implements j {
    public final Object c;
    public final int a;
    public final Object b;

    public a_2(Object obj, int i, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // o6.j
    public final boolean a(Object obj, h_2 params) throws IOException {
        switch (this.a) {
            case 0:
                return ((j) this.b).a(obj, params);
            case 1:
                // Only URIs with the android.resource scheme are handled.
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                InputStream inputStream = (InputStream) obj;
                // Streams are always accepted; decoding decides later.
                return true;
        }
    }

    @Override // o6.j
    public final q6.a0_2 b(Object obj, int width, int height, h_2 params) throws Exception {
        switch (this.a) {
            case 0:
                q6.a0_2 resource = ((j) this.b).b(obj, width, height, params);
                Resources resources = (Resources) this.c;
                if (resource == null) {
                    return null;
                }
                // A null from the inner decoder is passed on instead of being wrapped.
                return new c_2(resources, resource);
            case 1:
                Uri uri = (Uri) obj;
                q6.a0_2 drawableResource = ((z6.b_2) this.b).c(uri, params);
                if (drawableResource == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((b7.e_2) drawableResource).get();
                return q_2.a((r6.a_2) this.c, drawable, width, height);
            default:
                InputStream inputStream = (InputStream) obj;
                boolean ownsStream;
                v_2 bufferedStream;
                // A stream already of this buffered type belongs to the caller and is not released
                // here.
                if (inputStream instanceof v_2) {
                    bufferedStream = (v_2) inputStream;
                    ownsStream = false;
                } else {
                    ownsStream = true;
                    bufferedStream = new v_2(inputStream, (fa.f_2) this.c);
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
                c6.c_2 callbacks = new c6.c_2(bufferedStream, 18, wrappedStream);
                c_2 result;
                try {
                    o_2 decoder = (o_2) this.b;
                    result = decoder.a(new t9.a_2(markStream, decoder.d, decoder.c), width, height, params, callbacks);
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

    public a_2(Resources resources, j decoder) {
        this.a = 0;
        this.c = resources;
        this.b = decoder;
    }
}
