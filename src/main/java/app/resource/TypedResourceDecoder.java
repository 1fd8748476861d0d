package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b7.NonOwnedDrawableResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import w6.SimpleResource;

/**
 * type picks the source kind in decode(): 0 is a File, 1 an SVG InputStream, 2 a Bitmap and
 * anything else a Drawable. A source of another kind fails its cast.
 */
public final class TypedResourceDecoder implements ResourceDecoder<Object, Object> {
    public final int type;

    public TypedResourceDecoder(int type) {
        this.type = type;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Every type accepts every source.
        switch (this.type) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (type) {
            case 2:
                Bitmap bitmap = (Bitmap) source;
                return new SimpleResource(1, bitmap);
            case 1:
                InputStream stream = (InputStream) source;

                try {
                    SVG svg = SVG.getFromInputStream(stream);
                    return new SimpleResource(svg);
                } catch (SVGParseException parseError) {
                    // SVG parse errors are rethrown as IOException, the only checked type
                    // decode() declares.
                    throw new IOException("Cannot load SVG from stream", parseError);
                }
            case 0:
                File file = (File) source;
                return new FileResource(file);
            default:
                Drawable drawable = (Drawable) source;
                // A null drawable yields null rather than a resource.
                return drawable != null ? new NonOwnedDrawableResource(drawable, 1) : null;
        }
    }
}
