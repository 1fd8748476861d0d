// Stands in for Glide's RecyclableBufferedInputStream under its shortened name x6.v_2: a thin
// subclass of the real one; g gives its buffer back to the array pool (release).
package x6;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

public final class v_2 extends RecyclableBufferedInputStream {

    public v_2(InputStream in, fa.f_2 arrayPool) {
        super(in, arrayPool);
    }

    /** release() */
    public void g() {
        release();
    }
}
