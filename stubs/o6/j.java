// Stands in for Glide's ResourceDecoder under its shortened name o6.j: a handles the source, b
// decodes it to a resource of the wanted size (null when it cannot).
package o6;

import java.io.IOException;

public interface j {
    /** handles(source, options) */
    boolean a(Object source, h_2 options) throws IOException;

    /** decode(source, width, height, options) */
    q6.a0_2 b(Object source, int width, int height, h_2 options) throws Exception;
}
