// Stand-in for Glide's ResourceLoader (loaders.ResourceLoader): turns a resource id into its
// android.resource Uri, which the delegate loader then loads.
package loaders;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceLoader implements DataFetcher {
    public final Context context;
    public final Object delegate;

    public ResourceLoader(Context context, Object delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    /** The android.resource://package/type/name Uri of a resource id. */
    public Uri toUri(int resourceId) {
        Resources resources = context.getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId) + '/'
                + resources.getResourceTypeName(resourceId) + '/' + resources.getResourceEntryName(resourceId));
    }
}
