// Stands in for Glide's ImageReader.InputStreamImageReader under its shortened name t9.a_2: the
// stream a downsampler decodes, with the header parsers (b) and the array pool (c) it may use.
package t9;

import java.io.InputStream;
import java.util.List;

public final class a_2 {
    public final InputStream a;
    public final List b;
    public final fa.f_2 c;

    public a_2(InputStream stream, List parsers, fa.f_2 arrayPool) {
        this.a = stream;
        this.b = parsers;
        this.c = arrayPool;
    }
}
