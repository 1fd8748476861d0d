// Stand-in for the Glide model loader built by app.navigation.MultiCallbackAdapter's factory
// branch: it keeps the data source it loads from.
package v6;

import app.data.KeyboardOrQuery;

import loaders.ModelLoader;

public final class SourceModelLoader implements ModelLoader {
    public final KeyboardOrQuery source;

    public SourceModelLoader(KeyboardOrQuery source) {
        this.source = source;
    }
}
