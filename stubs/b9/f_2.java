// Stands in for Glide's manager Lifecycle under its shortened name b9.f_2: answers as the real
// lifecycle (activity, fragment or application) the request manager factory is given.
package b9;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public final class f_2 implements Lifecycle {
    private final Lifecycle lifecycle;

    public f_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        lifecycle.addListener(listener);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        lifecycle.removeListener(listener);
    }
}
