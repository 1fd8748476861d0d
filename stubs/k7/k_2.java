// Stands in for Glide's MarkEnforcingInputStream under its shortened name k7.k_2: a thin subclass
// of the real one (reads stop at the mark limit).
package k7;

import com.bumptech.glide.util.MarkEnforcingInputStream;

import java.io.InputStream;

public final class k_2 extends MarkEnforcingInputStream {
    public k_2(InputStream in) {
        super(in);
    }
}
