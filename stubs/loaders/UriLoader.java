// Stand-in for Glide's content-Uri loaders: mode 0 is the file-descriptor
// loader, 1 the asset-file-descriptor loader, 2 the input-stream loader of a content Uri.
package loaders;

import android.content.Context;

public final class UriLoader implements ModelLoader {
    public final Context context;
    public final int mode;

    public UriLoader(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
