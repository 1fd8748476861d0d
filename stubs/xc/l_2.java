// Stands in for osmdroid's MapTileDownloader under a shortened name: a tile provider bound to an
// online tile source (f), which may forbid bulk downloading.
package xc;

import java.util.concurrent.atomic.AtomicReference;

public abstract class l_2 extends q_2 {
    public final AtomicReference<yc.c_2> f = new AtomicReference<>();
}
