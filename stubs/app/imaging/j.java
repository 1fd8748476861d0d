// Stands in for Glide's ResourceDecoder under the shortened name app.imaging.j (the app's copy):
// a handles the source, b decodes it to a resource of the wanted size.
package app.imaging;

import java.io.IOException;

public interface j {
    /** handles(source, options) */
    boolean a(Object source, h_2 options) throws IOException;

    /** decode(source, width, height, options) */
    q6.a0_2 b(Object source, int width, int height, h_2 options) throws Exception;
}
