// Stand-in for the Glide model loader built by app.navigation.MultiCallbackAdapter's factory
// branch: it keeps the data source it loads from.
package v6;

import app.data.e_2;

import loaders.ModelLoader;

public final class SourceModelLoader implements ModelLoader {
    public final e_2 source;

    public SourceModelLoader(e_2 source) {
        this.source = source;
    }
}
