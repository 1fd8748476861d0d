// Stands in for Glide's Downsampler: holds the real Downsampler made from the header parsers, the
// array pool and the bitmap pool; decode turns a reader's stream into a bitmap resource of about
// the wanted size.
package x6;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.util.List;

public final class BitmapDownsampler {
    public final List parsers;
    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    private final Downsampler downsampler;

    @SuppressWarnings("unchecked")
    public BitmapDownsampler(List parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, arrayPool);
    }

    /**
     * Decodes the reader's stream at about the wanted size. callbacks is kind 18: the buffered
     * stream (first) gets its mark limit fixed once the bounds are read, and a read error the wrapper (second)
     * kept fails the decode after the bitmap goes back to the pool.
     */
    public BitmapResource decode(t9.InputStreamImageReader reader, int width, int height, Options options, final c6.PartsHolder callbacks) throws IOException {
        Downsampler.DecodeCallbacks decodeCallbacks = new Downsampler.DecodeCallbacks() {
            @Override
            public void onObtainBounds() {
                ((RecyclableBufferedInputStream) callbacks.first).fixMarkLimit();
            }

            @Override
            public void onDecodeComplete(BitmapPool pool, Bitmap downsampled) throws IOException {
                IOException error = ((k7.ExceptionPassthroughInputStream) callbacks.second).exception;
                if (error != null) {
                    if (downsampled != null) {
                        pool.put(downsampled);
                    }
                    throw error;
                }
            }
        };
        Resource<Bitmap> resource = downsampler.decode(reader.stream, width, height, options, decodeCallbacks);
        return resource == null ? null : new BitmapResource(resource.get(), bitmapPool);
    }
}
