// Stands in for Glide's ResourceDrawableDecoder: holds the real decoder; decode turns an
// android.resource Uri into its drawable.
package z6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

public final class UriDrawableDecoder {
    private final ResourceDrawableDecoder decoder;

    public UriDrawableDecoder(Context context) {
        this.decoder = new ResourceDrawableDecoder(context);
    }

    /** The drawable, or null when the Uri names none. */
    public Resource decode(Uri uri, Options options) {
        Resource<Drawable> resource = decoder.decode(uri, 0, 0, options);
        return resource == null ? null : new b7.NonOwnedDrawableResource(resource.get(), 1);
    }
}
