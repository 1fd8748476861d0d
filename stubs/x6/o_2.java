// Stands in for Glide's Downsampler under its shortened name x6.o_2: holds the real Downsampler
// made from the header parsers (d), the array pool (c) and the bitmap pool; a decodes a reader's
// stream to a bitmap resource of about the wanted size.
package x6;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;
import java.util.List;

public final class o_2 {
    public final List d;
    public final fa.f_2 c;
    public final r6.a_2 bitmapPool;
    private final Downsampler downsampler;

    @SuppressWarnings("unchecked")
    public o_2(List parsers, DisplayMetrics displayMetrics, r6.a_2 bitmapPool, fa.f_2 arrayPool) {
        this.d = parsers;
        this.c = arrayPool;
        this.bitmapPool = bitmapPool;
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, arrayPool);
    }

    /**
     * decode(stream, width, height, options, callbacks). callbacks is kind 18: the buffered stream
     * (first) gets its mark limit fixed once the bounds are read, and a read error the wrapper (second)
     * kept fails the decode after the bitmap goes back to the pool.
     */
    public c_2 a(t9.a_2 reader, int width, int height, o6.h_2 options, final c6.PartsHolder callbacks) throws IOException {
        Downsampler.DecodeCallbacks decodeCallbacks = new Downsampler.DecodeCallbacks() {
            @Override
            public void onObtainBounds() {
                ((v_2) callbacks.first).fixMarkLimit();
            }

            @Override
            public void onDecodeComplete(BitmapPool pool, Bitmap downsampled) throws IOException {
                IOException error = ((k7.e_2) callbacks.second).h;
                if (error != null) {
                    if (downsampled != null) {
                        pool.put(downsampled);
                    }
                    throw error;
                }
            }
        };
        Resource<Bitmap> resource = downsampler.decode(reader.a, width, height, options.options, decodeCallbacks);
        return resource == null ? null : new c_2(resource.get(), bitmapPool);
    }
}
