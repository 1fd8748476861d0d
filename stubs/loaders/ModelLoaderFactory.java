// Stand-in for Glide's ModelLoaderFactory.
package loaders;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ModelLoaderFactory {
    /**
     * Glide's interface also declares teardown(), which this stub leaves out.
     */
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
