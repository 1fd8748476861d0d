// Stand-in for Glide's ResourceLoader: the loader of a resource id, kept with the delegate loader
// it hands the resource on to.
package loaders;

import android.content.Context;

public final class ResourceLoader implements ModelLoader {
    public final Context context;
    public final Object delegate;

    public ResourceLoader(Context context, Object delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
