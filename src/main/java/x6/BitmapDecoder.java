/*
 * Each mode casts decoder and resourcesOrPool to a different type, so an instance works only with
 * the constructor arguments that match its kind; mismatches fail with ClassCastException. Kind 0
 * wraps another decoder's output with Resources. Kind 1 converts a URI's drawable using a
 * BitmapPool. Any other kind runs a BitmapDownsampler over a buffered, pooled stream.
 */
package x6;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import k7.ExceptionPassthroughInputStream;

import o6.SourceDecoder;

/**
 * Decoder with three modes picked by kind: wrap a resource in Resources, decode android.resource
 * URIs, or decode an InputStream.
 */
public final class BitmapDecoder implements SourceDecoder {
    /**
     * Holds Resources for kind 0, a BitmapPool for kind 1 and an ArrayPool for the stream kind.
     */
    public final Object resourcesOrPool;
    public final int kind;
    /**
     * Holds a SourceDecoder for kind 0, a UriDrawableDecoder for kind 1 and a BitmapDownsampler
     * otherwise.
     */
    public final Object decoder;

    public BitmapDecoder(Object decoder, int kind, Object resourcesOrPool) {
        this.kind = kind;
        this.decoder = decoder;
        this.resourcesOrPool = resourcesOrPool;
    }

    @Override
    public final boolean handles(Object source, Options params) throws IOException {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts exactly what the wrapped decoder accepts.
                return ((SourceDecoder) this.decoder).handles(source, params);
            case 1:
                // Only URIs with the android.resource scheme are taken; a source that is not a Uri
                // throws ClassCastException.
                return "android.resource".equals(((Uri) source).getScheme());
            default:
                // The stream kind accepts every InputStream without inspecting it.
                InputStream inputStream = (InputStream) source;
                return true;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options params) throws Exception {
        switch (this.kind) {
            case 0:
                Resource resource = ((SourceDecoder) this.decoder).decode(source, width, height, params);
                Resources resources = (Resources) this.resourcesOrPool;
                // A null inner result is returned as null rather than wrapped.
                if (resource == null) {
                    return null;
                }
                return new BitmapResource(resources, resource);
            case 1:
                Uri uri = (Uri) source;
                Resource drawableResource = ((z6.UriDrawableDecoder) this.decoder).decode(uri, params);
                if (drawableResource == null) {
                    return null;
                }
                Drawable drawable = (Drawable) ((b7.NonOwnedDrawableResource) drawableResource).get();
                // The conversion gets the BitmapPool and the requested size; the intermediate
                // Drawable resource is never returned.
                return DrawableToBitmapConverter.convert((BitmapPool) this.resourcesOrPool, drawable, width, height);
            default:
                InputStream inputStream = (InputStream) source;
                boolean ownsStream;
                RecyclableBufferedInputStream bufferedStream;
                // A caller's RecyclableBufferedInputStream is used as it is and not released here;
                // any other stream is wrapped with a buffer from the ArrayPool, and that wrapper
                // is released after decoding.
                if (inputStream instanceof RecyclableBufferedInputStream) {
                    bufferedStream = (RecyclableBufferedInputStream) inputStream;
                    ownsStream = false;
                } else {
                    ownsStream = true;
                    bufferedStream = new RecyclableBufferedInputStream(inputStream, (ArrayPool) this.resourcesOrPool);
                }
                // Wrapper streams are recycled through the shared POOL deque, so every access to
                // it is synchronized on the deque itself.
                ArrayDeque arrayDeque = ExceptionPassthroughInputStream.POOL;
                ExceptionPassthroughInputStream pooledStream;
                synchronized (arrayDeque) {
                    pooledStream = (ExceptionPassthroughInputStream) arrayDeque.poll();
                }
                // An empty pool makes poll return null, and a new wrapper is created instead.
                ExceptionPassthroughInputStream wrappedStream = pooledStream == null ? new ExceptionPassthroughInputStream() : pooledStream;
                wrappedStream.wrapped = bufferedStream;
                MarkEnforcingInputStream markStream = new MarkEnforcingInputStream(wrappedStream);
                c6.PartsHolder callbacks = new c6.PartsHolder(bufferedStream, 18, wrappedStream);
                BitmapResource result;
                try {
                    BitmapDownsampler downsampler = (BitmapDownsampler) this.decoder;
                    result = downsampler.decode(new t9.InputStreamImageReader(markStream, downsampler.parsers, downsampler.arrayPool), width, height, params, callbacks);
                } catch (Throwable th) {
                    // On failure, the wrapper is reset and returned to the pool and any buffer
                    // made here is released; the throwable is then rethrown unchanged.
                    wrappedStream.exception = null;
                    wrappedStream.wrapped = null;
                    ArrayDeque failureDeque = ExceptionPassthroughInputStream.POOL;
                    synchronized (failureDeque) {
                        failureDeque.offer(wrappedStream);
                    }
                    if (ownsStream) {
                        bufferedStream.release();
                    }
                    throw th;
                }
                // The success path repeats the same cleanup; clearing exception and wrapped keeps
                // a pooled wrapper from holding the last stream or error.
                wrappedStream.exception = null;
                wrappedStream.wrapped = null;
                synchronized (arrayDeque) {
                    arrayDeque.offer(wrappedStream);
                }
                if (ownsStream) {
                    bufferedStream.release();
                }
                return result;
        }
    }

    /**
     * Shorthand for kind 0, which wraps another SourceDecoder's output with these Resources.
     */
    public BitmapDecoder(Resources resources, SourceDecoder decoder) {
        this.kind = 0;
        this.resourcesOrPool = resources;
        this.decoder = decoder;
    }
}
