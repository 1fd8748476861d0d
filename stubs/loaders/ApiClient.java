// Stand-in for Glide's content-Uri loaders (loaders.ApiClient): mode 0 opens a file descriptor,
// 1 an asset file descriptor, 2 an input stream of a content Uri.
package loaders;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;

public final class ApiClient implements DataFetcher {
    public final Context context;
    public final int mode;

    public ApiClient(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /** Opens the Uri's data as the mode says. */
    public Object open(Uri uri) throws FileNotFoundException {
        switch (mode) {
            case 0:
                return context.getContentResolver().openFileDescriptor(uri, "r");
            case 1:
                return context.getContentResolver().openAssetFileDescriptor(uri, "r");
            default:
                return context.getContentResolver().openInputStream(uri);
        }
    }
}
