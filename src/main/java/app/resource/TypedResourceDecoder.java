package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b7.e_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import m7.e2_2;
import m7.u1_2;

import app.imaging.h_2;
import app.imaging.j;

import q6.a0_2;

import w6.d_2;

/**
 * type picks the source kind in b(): 0 is a File, 1 an SVG InputStream, 2 a Bitmap and anything
 * else a Drawable. A source of another kind fails its cast.
 */
public final class TypedResourceDecoder implements j {
    public final int type;

    public TypedResourceDecoder(int type) {
        this.type = type;
    }

    @Override
    public final boolean a(Object source, h_2 options) {
        // Every type accepts every source.
        switch (this.type) {
            case 0:
            default:
                return true;
        }
    }

    @Override
    public final a0_2 b(Object source, int width, int height, h_2 options) throws IOException {
        switch (type) {
            case 2:
                Bitmap bitmap = (Bitmap) source;
                return new d_2(1, bitmap);
            case 1:
                InputStream stream = (InputStream) source;

                try {
                    u1_2 svg = u1_2.b(stream);
                    return new d_2(svg);
                } catch (e2_2 parseError) {
                    // SVG parse errors are rethrown as IOException, the only checked type b()
                    // declares.
                    throw new IOException("Cannot load SVG from stream", parseError);
                }
            case 0:
                File file = (File) source;
                return new FileResource(file);
            default:
                Drawable drawable = (Drawable) source;
                // A null drawable yields null rather than a resource.
                return drawable != null ? new e_2(drawable, 1) : null;
        }
    }
}
