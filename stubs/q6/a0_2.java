// Stands in for com.bumptech.glide.load.engine.Resource under a shortened name: extends the real
// interface (a decoded resource: get, its class, its size in bytes, recycle).
package q6;

import com.bumptech.glide.load.engine.Resource;

public interface a0_2<Z> extends Resource<Z> {
}
