// Stands in for Glide's ResourceDrawableDecoder under its shortened name z6.b_2: holds the real
// decoder; c decodes an android.resource Uri to its drawable.
package z6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public final class b_2 {
    private final ResourceDrawableDecoder decoder;

    public b_2(Context context) {
        this.decoder = new ResourceDrawableDecoder(context);
    }

    /** decode(uri, options): the drawable, or null when the Uri names none. */
    public q6.a0_2 c(Uri uri, o6.h_2 options) {
        Resource<Drawable> resource = decoder.decode(uri, 0, 0, options.options);
        return resource == null ? null : new b7.e_2(resource.get(), 1);
    }
}
