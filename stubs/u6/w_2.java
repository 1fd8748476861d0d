// Stand-in for Glide's MultiModelLoaderFactory (shortened name u6.w_2): a thin subclass of the real
// one, handed to model loader factories when they build their loader.
package u6;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class w_2 extends MultiModelLoaderFactory {

    public w_2(Pools.Pool throwableListPool) {
        super(throwableListPool);
    }
}
